/*
 * Wraps the fragment_problem_data_manage_total_filter layout and keeps its RelativeLayout root
 * plus ten child views. The children come as matching pairs for the filter and quick-filter sides:
 * two ConstraintLayouts, two FrameLayouts, two TextViews and two plain Views, next to an ImageView
 * and a nested RelativeLayout. The inflate methods inflate the layout and pass the root to bind,
 * and callers may also bind a view inflated elsewhere. bind resolves each id in declaration order
 * and throws a NullPointerException at the first one missing, so a built instance has all eleven
 * references set.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class FragmentProblemDataManageTotalFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it differs from llLayout, which is a RelativeLayout found by id below the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cslFilter;

  @NonNull
  public final ConstraintLayout cslQuickFilter;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final FrameLayout flQuickFilter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvQuickFilter;

  /**
   * Typed only as View, so any widget class may carry the view_filter id.
   */
  @NonNull
  public final View viewFilter;

  /**
   * Like viewFilter, accepts any view class under view_quick_filter.
   */
  @NonNull
  public final View viewQuickFilter;

  private FragmentProblemDataManageTotalFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cslFilter, @NonNull ConstraintLayout cslQuickFilter,
      @NonNull FrameLayout flFilter, @NonNull FrameLayout flQuickFilter, @NonNull ImageView ivClose,
      @NonNull RelativeLayout llLayout, @NonNull TextView tvFilter,
      @NonNull TextView tvQuickFilter, @NonNull View viewFilter, @NonNull View viewQuickFilter) {
    this.rootView = rootView;
    this.cslFilter = cslFilter;
    this.cslQuickFilter = cslQuickFilter;
    this.flFilter = flFilter;
    this.flQuickFilter = flQuickFilter;
    this.ivClose = ivClose;
    this.llLayout = llLayout;
    this.tvFilter = tvFilter;
    this.tvQuickFilter = tvQuickFilter;
    this.viewFilter = viewFilter;
    this.viewQuickFilter = viewQuickFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemDataManageTotalFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemDataManageTotalFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only guides layout params; addView performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_problem_data_manage_total_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemDataManageTotalFilterBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the failing id survives the break. For example, with
    // iv_close missing, four lookups succeed and the message ends with that id's
    // package:id/iv_close resource name.
    int id;
    missingId: {
      id = R.id.csl_filter;
      ConstraintLayout cslFilter = ViewBindings.findChildViewById(rootView, id);
      if (cslFilter == null) {
        break missingId;
      }

      id = R.id.csl_quick_filter;
      ConstraintLayout cslQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (cslQuickFilter == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.fl_quick_filter;
      FrameLayout flQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (flQuickFilter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_quick_filter;
      TextView tvQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickFilter == null) {
        break missingId;
      }

      id = R.id.view_filter;
      View viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      id = R.id.view_quick_filter;
      View viewQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewQuickFilter == null) {
        break missingId;
      }

      // Runs only when all ten lookups found a view; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FragmentProblemDataManageTotalFilterBinding((RelativeLayout) rootView, cslFilter,
          cslQuickFilter, flFilter, flQuickFilter, ivClose, llLayout, tvFilter, tvQuickFilter,
          viewFilter, viewQuickFilter);
    }
    // getResourceName converts the stored numeric id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
