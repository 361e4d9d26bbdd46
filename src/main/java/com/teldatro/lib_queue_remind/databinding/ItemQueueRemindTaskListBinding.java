/*
 * Connects the item_queue_remind_task_list layout to code: inflate creates the view tree from that
 * resource, and bind looks up ten child views under its LinearLayout root, storing each in a
 * public final field. Callers that already hold an inflated item root can skip inflate and call
 * bind directly, but the root must come from this same layout. The lookups run in a fixed order
 * and stop at the first id that cannot be found, so one missing view in the layout makes the whole
 * binding fail with an exception. The object keeps no other state.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.widget.SwipeItemLayout;

public final class ItemQueueRemindTaskListBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it typed as LinearLayout to
   * match the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiDelete;

  @NonNull
  public final ImageView ivAiIcon;

  @NonNull
  public final ImageView ivAiSelect;

  @NonNull
  public final ImageView ivAiStartOrStop;

  @NonNull
  public final ImageView ivAiStop;

  @NonNull
  public final LinearLayout llAiRoot;

  /**
   * Its type comes from com.teldatro.widget; the lookup in bind assigns whatever view carries
   * swipe_ai_layout to this type, so a view of another class there fails with ClassCastException
   * at that assignment.
   */
  @NonNull
  public final SwipeItemLayout swipeAiLayout;

  @NonNull
  public final TextView tvAiDeptName;

  @NonNull
  public final TextView tvAiTaskName;

  @NonNull
  public final TextView tvAiTime;

  private ItemQueueRemindTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAiDelete, @NonNull ImageView ivAiIcon, @NonNull ImageView ivAiSelect,
      @NonNull ImageView ivAiStartOrStop, @NonNull ImageView ivAiStop,
      @NonNull LinearLayout llAiRoot, @NonNull SwipeItemLayout swipeAiLayout,
      @NonNull TextView tvAiDeptName, @NonNull TextView tvAiTaskName, @NonNull TextView tvAiTime) {
    this.rootView = rootView;
    this.ivAiDelete = ivAiDelete;
    this.ivAiIcon = ivAiIcon;
    this.ivAiSelect = ivAiSelect;
    this.ivAiStartOrStop = ivAiStartOrStop;
    this.ivAiStop = ivAiStop;
    this.llAiRoot = llAiRoot;
    this.swipeAiLayout = swipeAiLayout;
    this.tvAiDeptName = tvAiDeptName;
    this.tvAiTaskName = tvAiTaskName;
    this.tvAiTime = tvAiTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueueRemindTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is attached to nothing and its root-element
    // layout attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueueRemindTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root itself; attaching is done
    // by hand below, and passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_queue_remind_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueueRemindTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that was not found;
    // if the first four image views exist but iv_ai_stop does not, the exception names iv_ai_stop
    // and nothing after it is searched.
    missingId: {
      id = R.id.iv_ai_delete;
      ImageView ivAiDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAiDelete == null) {
        break missingId;
      }

      id = R.id.iv_ai_icon;
      ImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.iv_ai_select;
      ImageView ivAiSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSelect == null) {
        break missingId;
      }

      id = R.id.iv_ai_start_or_stop;
      ImageView ivAiStartOrStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAiStartOrStop == null) {
        break missingId;
      }

      id = R.id.iv_ai_stop;
      ImageView ivAiStop = ViewBindings.findChildViewById(rootView, id);
      if (ivAiStop == null) {
        break missingId;
      }

      id = R.id.ll_ai_root;
      LinearLayout llAiRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAiRoot == null) {
        break missingId;
      }

      id = R.id.swipe_ai_layout;
      SwipeItemLayout swipeAiLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeAiLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_dept_name;
      TextView tvAiDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDeptName == null) {
        break missingId;
      }

      id = R.id.tv_ai_task_name;
      TextView tvAiTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTaskName == null) {
        break missingId;
      }

      id = R.id.tv_ai_time;
      TextView tvAiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTime == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemQueueRemindTaskListBinding((LinearLayout) rootView, ivAiDelete, ivAiIcon,
          ivAiSelect, ivAiStartOrStop, ivAiStop, llAiRoot, swipeAiLayout, tvAiDeptName, tvAiTaskName,
          tvAiTime);
    }
    // Turns the numeric id into its package:type/entry name so the exception message identifies
    // the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
