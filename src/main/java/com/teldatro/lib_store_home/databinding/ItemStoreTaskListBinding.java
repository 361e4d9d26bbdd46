/*
 * Wraps the item_store_task_list layout, whose root is a RelativeLayout, in typed fields for
 * twenty child views, including FlowLayout and WorkCircleGridView widgets. inflate builds the tree
 * detached, optionally adds it to a parent, then hands it to bind. bind looks up each child by ID
 * in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first ID not found.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemStoreTaskListBinding implements ViewBinding {
  /**
   * The object getRoot returns. bind casts the passed view to RelativeLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById is generic, so the found view is cast to FlowLayout on assignment; a view of
   * another class under this ID throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView itemTaskContent;

  @NonNull
  public final LinearLayout itemTaskDate;

  @NonNull
  public final WorkCircleGridView itemTaskGrid;

  /**
   * Held as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View itemTaskIndicator;

  @NonNull
  public final ImageView itemTaskIvJt;

  @NonNull
  public final LinearLayout itemTaskListInnerLayout;

  @NonNull
  public final TextView itemTaskName;

  @NonNull
  public final ImageView itemTaskPriority;

  @NonNull
  public final TextView itemTaskTimeEnd;

  @NonNull
  public final TextView itemTaskTimeStart;

  @NonNull
  public final TextView itemTaskTvLastedOperation;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final LinearLayout llRightSpace;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvStoreMode;

  @NonNull
  public final TextView tvUserMode;

  /**
   * Bound to the ID named view; like itemTaskIndicator it is typed as a plain View.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * twenty lookups succeed.
   */
  private ItemStoreTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull TextView itemTaskContent,
      @NonNull LinearLayout itemTaskDate, @NonNull WorkCircleGridView itemTaskGrid,
      @NonNull View itemTaskIndicator, @NonNull ImageView itemTaskIvJt,
      @NonNull LinearLayout itemTaskListInnerLayout, @NonNull TextView itemTaskName,
      @NonNull ImageView itemTaskPriority, @NonNull TextView itemTaskTimeEnd,
      @NonNull TextView itemTaskTimeStart, @NonNull TextView itemTaskTvLastedOperation,
      @NonNull ImageView ivComplete, @NonNull ImageView ivLoop,
      @NonNull LinearLayout llRightSpace, @NonNull TextView tvClose, @NonNull TextView tvModify,
      @NonNull TextView tvStoreMode, @NonNull TextView tvUserMode, @NonNull View view) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.itemTaskContent = itemTaskContent;
    this.itemTaskDate = itemTaskDate;
    this.itemTaskGrid = itemTaskGrid;
    this.itemTaskIndicator = itemTaskIndicator;
    this.itemTaskIvJt = itemTaskIvJt;
    this.itemTaskListInnerLayout = itemTaskListInnerLayout;
    this.itemTaskName = itemTaskName;
    this.itemTaskPriority = itemTaskPriority;
    this.itemTaskTimeEnd = itemTaskTimeEnd;
    this.itemTaskTimeStart = itemTaskTimeStart;
    this.itemTaskTvLastedOperation = itemTaskTvLastedOperation;
    this.ivComplete = ivComplete;
    this.ivLoop = ivLoop;
    this.llRightSpace = llRightSpace;
    this.tvClose = tvClose;
    this.tvModify = tvModify;
    this.tvStoreMode = tvStoreMode;
    this.tvUserMode = tvUserMode;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here, so the view is not added
    // twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_task_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTaskListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // Lookups run in declaration order, and a failure breaks to the throw after the block. Because
    // id was overwritten just before each search, the error names the first missing child, not
    // later ones.
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.item_task_content;
      TextView itemTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskContent == null) {
        break missingId;
      }

      id = R.id.item_task_date;
      LinearLayout itemTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskDate == null) {
        break missingId;
      }

      id = R.id.item_task_grid;
      // Same generic cast as the other lookups; the view under item_task_grid must be a
      // WorkCircleGridView.
      WorkCircleGridView itemTaskGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskGrid == null) {
        break missingId;
      }

      id = R.id.item_task_indicator;
      View itemTaskIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskIndicator == null) {
        break missingId;
      }

      id = R.id.item_task_iv_jt;
      ImageView itemTaskIvJt = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskIvJt == null) {
        break missingId;
      }

      id = R.id.item_task_list_inner_layout;
      LinearLayout itemTaskListInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskListInnerLayout == null) {
        break missingId;
      }

      id = R.id.item_task_name;
      TextView itemTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskName == null) {
        break missingId;
      }

      id = R.id.item_task_priority;
      ImageView itemTaskPriority = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskPriority == null) {
        break missingId;
      }

      id = R.id.item_task_time_end;
      TextView itemTaskTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTimeEnd == null) {
        break missingId;
      }

      id = R.id.item_task_time_start;
      TextView itemTaskTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTimeStart == null) {
        break missingId;
      }

      id = R.id.item_task_tv_lasted_operation;
      TextView itemTaskTvLastedOperation = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTvLastedOperation == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.ll_right_space;
      LinearLayout llRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (llRightSpace == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_store_mode;
      TextView tvStoreMode = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMode == null) {
        break missingId;
      }

      id = R.id.tv_user_mode;
      TextView tvUserMode = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMode == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means none of the twenty searches returned
      // null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is only cast here, after the children are found, so a wrong root type surfaces
      // after the child checks rather than before.
      return new ItemStoreTaskListBinding((RelativeLayout) rootView, flowLayout, itemTaskContent,
          itemTaskDate, itemTaskGrid, itemTaskIndicator, itemTaskIvJt, itemTaskListInnerLayout,
          itemTaskName, itemTaskPriority, itemTaskTimeEnd, itemTaskTimeStart,
          itemTaskTvLastedOperation, ivComplete, ivLoop, llRightSpace, tvClose, tvModify,
          tvStoreMode, tvUserMode, view);
    }
    // Uses the id left by the failing step. For example, if tv_close alone is absent, id holds
    // R.id.tv_close when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
