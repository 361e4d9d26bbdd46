/*
 * Inflates the dialog_cruise_task_list layout and binds nine views under a LinearLayout root: a
 * BorderTextView, two RecyclerViews, a ConstraintLayout, three ImageViews and two TextViews. The
 * inflate overloads build the view tree and hand it to bind, which resolves the views one by one
 * and returns the binding only when all nine are present. The two RecyclerViews, cruiseRecycle and
 * planRecycle, are separate fields, so callers set up each list on its own.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.BorderTextView;

public final class DialogCruiseTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup result is assigned without a check on its class, so the layout must declare
   * btv_create as a BorderTextView or a subclass, or a ClassCastException occurs in bind.
   */
  @NonNull
  public final BorderTextView btvCreate;

  @NonNull
  public final RecyclerView cruiseRecycle;

  @NonNull
  public final ConstraintLayout cslPlanTask;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final RecyclerView planRecycle;

  @NonNull
  public final TextView tvCruise;

  @NonNull
  public final TextView tvPlanTaskTitle;

  private DialogCruiseTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvCreate, @NonNull RecyclerView cruiseRecycle,
      @NonNull ConstraintLayout cslPlanTask, @NonNull ImageView ivClose,
      @NonNull ImageView ivCruise, @NonNull ImageView ivPlan, @NonNull RecyclerView planRecycle,
      @NonNull TextView tvCruise, @NonNull TextView tvPlanTaskTitle) {
    this.rootView = rootView;
    this.btvCreate = btvCreate;
    this.cruiseRecycle = cruiseRecycle;
    this.cslPlanTask = cslPlanTask;
    this.ivClose = ivClose;
    this.ivCruise = ivCruise;
    this.ivPlan = ivPlan;
    this.planRecycle = planRecycle;
    this.tvCruise = tvCruise;
    this.tvPlanTaskTitle = tvPlanTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCruiseTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCruiseTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_cruise_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCruiseTaskListBinding bind(@NonNull View rootView) {
    // Keep the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order; if several ids are missing, only the first in this order is
      // reported.
      id = R.id.btv_create;
      BorderTextView btvCreate = ViewBindings.findChildViewById(rootView, id);
      if (btvCreate == null) {
        break missingId;
      }

      id = R.id.cruise_recycle;
      RecyclerView cruiseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (cruiseRecycle == null) {
        break missingId;
      }

      id = R.id.csl_plan_task;
      ConstraintLayout cslPlanTask = ViewBindings.findChildViewById(rootView, id);
      if (cslPlanTask == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cruise;
      ImageView ivCruise = ViewBindings.findChildViewById(rootView, id);
      if (ivCruise == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.plan_recycle;
      RecyclerView planRecycle = ViewBindings.findChildViewById(rootView, id);
      if (planRecycle == null) {
        break missingId;
      }

      id = R.id.tv_cruise;
      TextView tvCruise = ViewBindings.findChildViewById(rootView, id);
      if (tvCruise == null) {
        break missingId;
      }

      id = R.id.tv_plan_task_title;
      TextView tvPlanTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTaskTitle == null) {
        break missingId;
      }

      // Every local here passed its null check, so the constructor receives nine non-null views
      // plus the root cast to LinearLayout.
      return new DialogCruiseTaskListBinding((LinearLayout) rootView, btvCreate, cruiseRecycle,
          cslPlanTask, ivClose, ivCruise, ivPlan, planRecycle, tvCruise, tvPlanTaskTitle);
    }
    // The exception text is the fixed prefix followed by the package:id/entry name of the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
