/*
 * Binds the view_guide_problem_data_manage_2 layout under a ConstraintLayout root, with the same
 * six field names and ids as the _1 binding. The two classes are unrelated types, so code written
 * against one cannot take the other. inflate hands the inflated root to bind, which checks each id
 * in turn. bind constructs an instance only when all six views are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.BorderTextView;

public final class ViewGuideProblemDataManage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvIKnow;

  @NonNull
  public final BorderTextView btvNextStep;

  @NonNull
  public final ImageView ivEndPoint;

  @NonNull
  public final ImageView ivStartPoint;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final View vLine;

  private ViewGuideProblemDataManage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvIKnow, @NonNull BorderTextView btvNextStep,
      @NonNull ImageView ivEndPoint, @NonNull ImageView ivStartPoint, @NonNull LinearLayout llTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btvIKnow = btvIKnow;
    this.btvNextStep = btvNextStep;
    this.ivEndPoint = ivEndPoint;
    this.ivStartPoint = ivStartPoint;
    this.llTip = llTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideProblemDataManage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root ignores any parent layout params and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideProblemDataManage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false even when attaching is wanted, because the inflater
    // would otherwise return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.view_guide_problem_data_manage_2, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideProblemDataManage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First of six lookups. If both btv_i_know and v_line are missing, only btv_i_know appears
      // in the error.
      id = R.id.btv_i_know;
      BorderTextView btvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btvIKnow == null) {
        break missingId;
      }

      id = R.id.btv_next_step;
      BorderTextView btvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btvNextStep == null) {
        break missingId;
      }

      id = R.id.iv_end_point;
      ImageView ivEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivEndPoint == null) {
        break missingId;
      }

      id = R.id.iv_start_point;
      ImageView ivStartPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPoint == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast of the root to ConstraintLayout can
      // still throw a ClassCastException.
      return new ViewGuideProblemDataManage2Binding((ConstraintLayout) rootView, btvIKnow,
          btvNextStep, ivEndPoint, ivStartPoint, llTip, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
