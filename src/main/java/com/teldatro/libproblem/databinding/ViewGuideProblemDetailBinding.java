/*
 * Holds typed references to five child views of a layout whose root is a ConstraintLayout. inflate
 * builds the view tree from the layout resource and passes it to bind, and bind can also be called
 * on a tree that already exists. bind finds every child first and only then calls the private
 * constructor, so a holder never exists with a child missing.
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
import com.teldatro.widget.ReverseLDashView;

public final class ViewGuideProblemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvIKnow;

  @NonNull
  public final ImageView ivEndPoint;

  @NonNull
  public final ImageView ivStartPoint;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ReverseLDashView rldView;

  private ViewGuideProblemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvIKnow, @NonNull ImageView ivEndPoint,
      @NonNull ImageView ivStartPoint, @NonNull LinearLayout llTip,
      @NonNull ReverseLDashView rldView) {
    this.rootView = rootView;
    this.btvIKnow = btvIKnow;
    this.ivEndPoint = ivEndPoint;
    this.ivStartPoint = ivStartPoint;
    this.llTip = llTip;
    this.rldView = rldView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideProblemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root tag are not turned into
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideProblemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so parent only supplies layout params, and the addView below
    // does the attaching. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_guide_problem_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideProblemDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each id is set before its lookup, so after a break it still names the child that was not
    // found.
    missingId: {
      id = R.id.btv_i_know;
      BorderTextView btvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btvIKnow == null) {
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

      id = R.id.rld_view;
      ReverseLDashView rldView = ViewBindings.findChildViewById(rootView, id);
      if (rldView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // five children were found.
      return new ViewGuideProblemDetailBinding((ConstraintLayout) rootView, btvIKnow, ivEndPoint,
          ivStartPoint, llTip, rldView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
