/*
 * Binds the five views of view_guide_problem_data_manage_3 under a ConstraintLayout root: one
 * BorderTextView, start and end ImageViews, a LinearLayout and a plain View. inflate passes the
 * inflated root to bind, which looks up each id in order. It constructs an instance only after all
 * five are found; the first missing id ends in a NullPointerException naming it. This layout has a
 * single btv_finish view where the _1 and _2 bindings have btv_i_know and btv_next_step.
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

public final class ViewGuideProblemDataManage3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvFinish;

  @NonNull
  public final ImageView ivEndPoint;

  @NonNull
  public final ImageView ivStartPoint;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Bound as a plain View, so the lookup accepts whatever view class sits under v_line.
   */
  @NonNull
  public final View vLine;

  private ViewGuideProblemDataManage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvFinish, @NonNull ImageView ivEndPoint,
      @NonNull ImageView ivStartPoint, @NonNull LinearLayout llTip, @NonNull View vLine) {
    this.rootView = rootView;
    this.btvFinish = btvFinish;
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
  public static ViewGuideProblemDataManage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideProblemDataManage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root, which bind and its
    // ConstraintLayout cast need.
    View root = inflater.inflate(R.layout.view_guide_problem_data_manage_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideProblemDataManage3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides the error: with btv_finish present and both ll_tip and v_line
      // missing, the message names ll_tip.
      id = R.id.btv_finish;
      BorderTextView btvFinish = ViewBindings.findChildViewById(rootView, id);
      if (btvFinish == null) {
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

      return new ViewGuideProblemDataManage3Binding((ConstraintLayout) rootView, btvFinish,
          ivEndPoint, ivStartPoint, llTip, vLine);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
