/*
 * Inflates or wraps the fragment_problem_total_board layout, whose root is a DrawerLayout, and
 * exposes fifteen of its child views as final fields. Either inflate overload inflates the layout
 * and passes its root to bind; bind can also be called on a root inflated elsewhere. bind resolves
 * each child once, in the order the fields are declared, and returns a holder only when none is
 * missing. Otherwise it throws a NullPointerException naming the first id it could not find. After
 * construction the holder has no mutable state, and getRoot returns the DrawerLayout itself.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class FragmentProblemTotalBoardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout cslAnalysis;

  @NonNull
  public final ConstraintLayout cslDetails;

  @NonNull
  public final ConstraintLayout cslFilter;

  @NonNull
  public final FrameLayout flDataAnalysis;

  @NonNull
  public final FrameLayout flDataDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout problemFilterLayout;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so only View methods are available on it, and its lookup accepts any
   * kind of view under that id.
   */
  @NonNull
  public final View viewAnalysis;

  @NonNull
  public final View viewDetails;

  /**
   * Private: instances come only from bind, which has checked every argument for null.
   */
  private FragmentProblemTotalBoardBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout cslAnalysis, @NonNull ConstraintLayout cslDetails,
      @NonNull ConstraintLayout cslFilter, @NonNull FrameLayout flDataAnalysis,
      @NonNull FrameLayout flDataDetails, @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llTab,
      @NonNull LinearLayout problemFilterLayout, @NonNull TextView tvAnalysis,
      @NonNull TextView tvDetails, @NonNull TextView tvTime, @NonNull View viewAnalysis,
      @NonNull View viewDetails) {
    this.rootView = rootView;
    this.cslAnalysis = cslAnalysis;
    this.cslDetails = cslDetails;
    this.cslFilter = cslFilter;
    this.flDataAnalysis = flDataAnalysis;
    this.flDataDetails = flDataDetails;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.llLayout = llLayout;
    this.llTab = llTab;
    this.problemFilterLayout = problemFilterLayout;
    this.tvAnalysis = tvAnalysis;
    this.tvDetails = tvDetails;
    this.tvTime = tvTime;
    this.viewAnalysis = viewAnalysis;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemTotalBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemTotalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated DrawerLayout is returned instead of the parent; bind
    // needs that root, and any attachment is done by addView below.
    View root = inflater.inflate(R.layout.fragment_problem_total_board, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemTotalBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so the code after the block reads the id that failed;
    // with iv_back and tv_time both absent, iv_back is reported because it is checked first.
    missingId: {
      id = R.id.csl_analysis;
      ConstraintLayout cslAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cslAnalysis == null) {
        break missingId;
      }

      id = R.id.csl_details;
      ConstraintLayout cslDetails = ViewBindings.findChildViewById(rootView, id);
      if (cslDetails == null) {
        break missingId;
      }

      id = R.id.csl_filter;
      ConstraintLayout cslFilter = ViewBindings.findChildViewById(rootView, id);
      if (cslFilter == null) {
        break missingId;
      }

      id = R.id.fl_data_analysis;
      FrameLayout flDataAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (flDataAnalysis == null) {
        break missingId;
      }

      id = R.id.fl_data_details;
      FrameLayout flDataDetails = ViewBindings.findChildViewById(rootView, id);
      if (flDataDetails == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.problem_filter_layout;
      LinearLayout problemFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterLayout == null) {
        break missingId;
      }

      id = R.id.tv_analysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_analysis;
      View viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      id = R.id.view_details;
      View viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast throws ClassCastException if the layout root is
      // not a DrawerLayout.
      return new FragmentProblemTotalBoardBinding((DrawerLayout) rootView, cslAnalysis, cslDetails,
          cslFilter, flDataAnalysis, flDataDetails, ivBack, ivFilter, llLayout, llTab,
          problemFilterLayout, tvAnalysis, tvDetails, tvTime, viewAnalysis, viewDetails);
    }
    // Resolves the failed id to its package:type/name string so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
