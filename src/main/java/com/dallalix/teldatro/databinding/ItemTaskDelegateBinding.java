/*
 * Holds typed references to the three required children of the item_task_delegate layout,
 * including a RecyclerView. The inflate overloads build the tree and call bind. bind finds each
 * child by ID and passes them, with the root, to the private constructor. If any child is missing,
 * bind throws an exception naming the first one not found.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

/**
 * Viewbinding
 */
public final class ItemTaskDelegateBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewDelegateTask;

  @NonNull
  public final LinearLayout rlTaskToday;

  @NonNull
  public final TextView tvTaskTodayNum;

  private ItemTaskDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewDelegateTask, @NonNull LinearLayout rlTaskToday,
      @NonNull TextView tvTaskTodayNum) {
    this.rootView = rootView;
    this.recyclerviewDelegateTask = recyclerviewDelegateTask;
    this.rlTaskToday = rlTaskToday;
    this.tvTaskTodayNum = tvTaskTodayNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params, and attaching is done by addView below. That call
    // throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_task_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDelegateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Lookups run in a fixed order, and a null result breaks out with id still set. For example,
    // if rl_task_today is missing, the RecyclerView is found first, and the error names
    // rl_task_today.
    missingId: {
      id = R.id.recyclerview_delegate_task;
      RecyclerView recyclerviewDelegateTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDelegateTask == null) {
        break missingId;
      }
      id = R.id.rl_task_today;
      LinearLayout rlTaskToday = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskToday == null) {
        break missingId;
      }
      id = R.id.tv_task_today_num;
      TextView tvTaskTodayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTodayNum == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups, so a root of another type
      // throws a ClassCastException.
      return new ItemTaskDelegateBinding((RelativeLayout) rootView, recyclerviewDelegateTask,
          rlTaskToday, tvTaskTodayNum);
    }
    // Converts the ID to a package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
