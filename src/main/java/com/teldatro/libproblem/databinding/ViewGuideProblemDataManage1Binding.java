/*
 * Binds the views of the view_guide_problem_data_manage_1 layout under a ConstraintLayout root:
 * two BorderTextViews, two ImageViews, a LinearLayout and a plain View. Both inflate overloads
 * funnel into bind, which resolves the six ids in a fixed order. It calls the private constructor
 * only when each id was found. Otherwise it stops at the first missing id with a
 * NullPointerException carrying that id's resource name. Every field is final and non-null once an
 * instance exists.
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

public final class ViewGuideProblemDataManage1Binding implements ViewBinding {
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

  /**
   * Typed as a plain View, so any view class under v_line passes the lookup; callers that need a
   * specific subclass must cast it themselves.
   */
  @NonNull
  public final View vLine;

  private ViewGuideProblemDataManage1Binding(@NonNull ConstraintLayout rootView,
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
  public static ViewGuideProblemDataManage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideProblemDataManage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent while still returning the root itself.
    View root = inflater.inflate(R.layout.view_guide_problem_data_manage_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideProblemDataManage1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each miss jump straight to the error path, with id left at the lookup
    // that failed.
    missingId: {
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

      // Casts the root to ConstraintLayout, so bind throws a ClassCastException if it is handed a
      // view tree whose root is another class.
      return new ViewGuideProblemDataManage1Binding((ConstraintLayout) rootView, btvIKnow,
          btvNextStep, ivEndPoint, ivStartPoint, llTip, vLine);
    }
    // getResourceName turns the failed id into its full name, such as one ending in id/ll_tip when
    // the ll_tip lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
