/*
 * Gives typed access to the activity_reshoot_task_list layout: a ConstraintLayout root plus a
 * FrameLayout, LinearLayout, RecyclerView, StateView and TextView found by id. Both inflate forms
 * funnel into bind, which resolves the ids in order from frame through tv_date. It stops at the
 * first absent id and throws a NullPointerException naming it. Otherwise it returns the binding,
 * whose final fields are all non-null because the private constructor is only called after every
 * check passes.
 */
package com.teldatro.lib_store_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_home.R;
import com.teldatro.widget.StateView;

public final class ActivityReshootTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateView stateview1;

  @NonNull
  public final TextView tvDate;

  private ActivityReshootTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull LinearLayout llDate,
      @NonNull RecyclerView recyclerview, @NonNull StateView stateview1, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.frame = frame;
    this.llDate = llDate;
    this.recyclerview = recyclerview;
    this.stateview1 = stateview1;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReshootTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReshootTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, yet the view is attached only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_reshoot_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReshootTaskListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // Example: if frame and ll_date resolve but recyclerview does not, stateview1 and tv_date
      // are never looked up and the error names recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stateview1;
      StateView stateview1 = ViewBindings.findChildViewById(rootView, id);
      if (stateview1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Only reached with all five children found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ActivityReshootTaskListBinding((ConstraintLayout) rootView, frame, llDate,
          recyclerview, stateview1, tvDate);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
