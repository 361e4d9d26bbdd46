/*
 * Binds the eleven required child views of the activity_course_cache_select layout, whose root is
 * a LinearLayout, to public final fields. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks the views up by id in declaration order and leaves the labelled
 * block at the first absent one, throwing a NullPointerException that names it. Only a complete
 * set reaches the private constructor, and getRoot returns the same root bind received.
 */
package com.teldatro.train.databinding;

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

import com.teldatro.train.R;

public final class ActivityCourseCacheSelectBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the received view to LinearLayout, so a root of
   * another type raises ClassCastException when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCaching;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvCourseCache;

  @NonNull
  public final TextView tvCaching;

  @NonNull
  public final TextView tvCachingBadge;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after checking that every view it passes is non-null.
   */
  private ActivityCourseCacheSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCaching, @NonNull View fakeStatusBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView rvCourseCache, @NonNull TextView tvCaching,
      @NonNull TextView tvCachingBadge, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelectedCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCaching = clCaching;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.rvCourseCache = rvCourseCache;
    this.tvCaching = tvCaching;
    this.tvCachingBadge = tvCachingBadge;
    this.tvConfirm = tvConfirm;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseCacheSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCacheSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, because inflate would otherwise return the
    // parent, and bind expects the layout's own root.
    View root = inflater.inflate(R.layout.activity_course_cache_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCacheSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and lands on the error path, with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.cl_caching;
      ConstraintLayout clCaching = ViewBindings.findChildViewById(rootView, id);
      if (clCaching == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      // If ll_select_all and tv_title are both missing, ll_select_all is checked first, so the
      // exception names it and tv_title is never looked up.
      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rv_course_cache;
      RecyclerView rvCourseCache = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCache == null) {
        break missingId;
      }

      id = R.id.tv_caching;
      TextView tvCaching = ViewBindings.findChildViewById(rootView, id);
      if (tvCaching == null) {
        break missingId;
      }

      id = R.id.tv_caching_badge;
      TextView tvCachingBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCachingBadge == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. The five TextViews and two ImageViews could be
      // swapped without a compile error but would bind the wrong views.
      return new ActivityCourseCacheSelectBinding((LinearLayout) rootView, clCaching,
          fakeStatusBar, ivBack, ivSelectAll, llSelectAll, rvCourseCache, tvCaching, tvCachingBadge,
          tvConfirm, tvSelectedCount, tvTitle);
    }
    // Resolves the failed id to its resource name so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
