/*
 * Turns the task list item layout into a holder of 22 typed child views plus its RelativeLayout
 * root. Either inflate overload builds the tree from the item_task_list_new layout and passes it
 * to bind. bind can also wrap a tree inflated elsewhere. bind checks every child before creating
 * the holder, so a returned instance never has a null field. A missing child ends in a
 * NullPointerException naming its resource id. The holder is immutable and keeps no state beyond
 * the view references.
 */
package com.teldatro.libtask.databinding;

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

import com.teldatro.libtask.R;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.WorkCircleGridView;

public final class ItemTaskListNewBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot, the one accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A widget type from another package. The generic lookup casts whatever view carries this id, so
   * a view of some other class there fails with ClassCastException rather than the missing-view
   * error.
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
   * Declared as plain View, so a widget of any type at this id is accepted.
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
  public final TextView itemTaskTvSynergy;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final ImageView ivReadTask;

  @NonNull
  public final LinearLayout llRightSpace;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvStoreMode;

  @NonNull
  public final TextView tvUserMode;

  /**
   * Private, so bind is the only way to build an instance, and every field is backed by a view
   * that was found.
   */
  private ItemTaskListNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull TextView itemTaskContent,
      @NonNull LinearLayout itemTaskDate, @NonNull WorkCircleGridView itemTaskGrid,
      @NonNull View itemTaskIndicator, @NonNull ImageView itemTaskIvJt,
      @NonNull LinearLayout itemTaskListInnerLayout, @NonNull TextView itemTaskName,
      @NonNull ImageView itemTaskPriority, @NonNull TextView itemTaskTimeEnd,
      @NonNull TextView itemTaskTimeStart, @NonNull TextView itemTaskTvLastedOperation,
      @NonNull TextView itemTaskTvSynergy, @NonNull ImageView ivComplete, @NonNull ImageView ivLoop,
      @NonNull ImageView ivReadTask, @NonNull LinearLayout llRightSpace, @NonNull TextView tvClose,
      @NonNull TextView tvModify, @NonNull TextView tvRecommend, @NonNull TextView tvStoreMode,
      @NonNull TextView tvUserMode) {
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
    this.itemTaskTvSynergy = itemTaskTvSynergy;
    this.ivComplete = ivComplete;
    this.ivLoop = ivLoop;
    this.ivReadTask = ivReadTask;
    this.llRightSpace = llRightSpace;
    this.tvClose = tvClose;
    this.tvModify = tvModify;
    this.tvRecommend = tvRecommend;
    this.tvStoreMode = tvStoreMode;
    this.tvUserMode = tvUserMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the next step. Calling with
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so freshly inflated trees get the same missing-view check as
    // trees supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static ItemTaskListNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block sends every failed lookup to one error path, with id still set to the
    // lookup that failed.
    missingId: {
      // Lookups run in alphabetical id order, so when several children are missing the error names
      // the earliest. For example, with both iv_loop and tv_close absent, the message reports
      // iv_loop.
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
      // Same typed-lookup rule as flow_layout: a view of another class under this id throws
      // ClassCastException on assignment.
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

      id = R.id.item_task_tv_synergy;
      TextView itemTaskTvSynergy = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskTvSynergy == null) {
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

      id = R.id.iv_read_task;
      ImageView ivReadTask = ViewBindings.findChildViewById(rootView, id);
      if (ivReadTask == null) {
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

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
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

      // The root is cast rather than looked up. A layout whose top view is not a RelativeLayout
      // throws ClassCastException here, only after all 22 lookups have succeeded.
      return new ItemTaskListNewBinding((RelativeLayout) rootView, flowLayout, itemTaskContent,
          itemTaskDate, itemTaskGrid, itemTaskIndicator, itemTaskIvJt, itemTaskListInnerLayout,
          itemTaskName, itemTaskPriority, itemTaskTimeEnd, itemTaskTimeStart,
          itemTaskTvLastedOperation, itemTaskTvSynergy, ivComplete, ivLoop, ivReadTask,
          llRightSpace, tvClose, tvModify, tvRecommend, tvStoreMode, tvUserMode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
