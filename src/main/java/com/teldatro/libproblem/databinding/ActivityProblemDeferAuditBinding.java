/*
 * Binds the views of the activity_problem_defer_audit layout to final fields, created through
 * inflate or bind in the same way as the other bindings here. bind looks up five child views in a
 * fixed order, stopping at the first missing one with a NullPointerException naming its id. The
 * root itself must be a DrawerLayout and is stored twice, as rootView and as dlayout.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.libproblem.R;
import com.teldatro.widget.DrawableText;

public final class ActivityProblemDeferAuditBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CommonTabLayout ctlTabLayout;

  /**
   * Same object as rootView and as what getRoot returns, not a separate child.
   */
  @NonNull
  public final DrawerLayout dlayout;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout llFilterArea;

  @NonNull
  public final DrawableText problemSelectBtn;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityProblemDeferAuditBinding(@NonNull DrawerLayout rootView,
      @NonNull CommonTabLayout ctlTabLayout, @NonNull DrawerLayout dlayout,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout llFilterArea,
      @NonNull DrawableText problemSelectBtn, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ctlTabLayout = ctlTabLayout;
    this.dlayout = dlayout;
    this.linearTop = linearTop;
    this.llFilterArea = llFilterArea;
    this.problemSelectBtn = problemSelectBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemDeferAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemDeferAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent requires a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_problem_defer_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemDeferAuditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ctl_tab_layout;
      CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      // Taken by cast rather than lookup because it is the root; a root of another type throws
      // ClassCastException here, after ctl_tab_layout was checked but before the remaining views
      // are looked up, so their absence would not be reported.
      DrawerLayout dlayout = (DrawerLayout) rootView;

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.ll_filter_area;
      LinearLayout llFilterArea = ViewBindings.findChildViewById(rootView, id);
      if (llFilterArea == null) {
        break missingId;
      }

      id = R.id.problem_select_btn;
      // A view with this id but of another class fails the typed assignment with
      // ClassCastException instead of being reported as missing.
      DrawableText problemSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (problemSelectBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityProblemDeferAuditBinding((DrawerLayout) rootView, ctlTabLayout, dlayout,
          linearTop, llFilterArea, problemSelectBtn, viewPager);
    }
    // Reached only through a break; id names the lookup that failed, for example linear_top when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
