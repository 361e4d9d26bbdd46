/*
 * Wraps the activity_scheduling_main layout so its six named views are reached through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called on a root inflated elsewhere. bind searches for the views in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. Only when all six
 * are found does it cast the root to LinearLayout and build the object. The instance holds
 * references only and changes nothing in the views.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.framework.widgets.NoneScrollPager;
import com.teldatro.scheduling.R;

public final class ActivitySchedulingMainBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; every public field below refers to a view found
   * beneath it.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AppBarLayout appBarLayout;

  @NonNull public final SegmentTabLayout tabSchedulingMain;

  @NonNull public final Toolbar toolbar;

  @NonNull public final LinearLayout toolbarTitleLayout;

  @NonNull public final AppCompatTextView tvTitle;

  @NonNull public final NoneScrollPager viewPager;

  private ActivitySchedulingMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SegmentTabLayout tabSchedulingMain,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarTitleLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull NoneScrollPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabSchedulingMain = tabSchedulingMain;
    this.toolbar = toolbar;
    this.toolbarTitleLayout = toolbarTitleLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root with parent's
    // layout params without adding it. The add happens below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_scheduling_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tab_scheduling_main;
      SegmentTabLayout tabSchedulingMain = ViewBindings.findChildViewById(rootView, id);
      if (tabSchedulingMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_layout;
      LinearLayout toolbarTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoneScrollPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySchedulingMainBinding((LinearLayout) rootView, appBarLayout,
          tabSchedulingMain, toolbar, toolbarTitleLayout, tvTitle, viewPager);
    }
    // Reached only by a break, so id is the first lookup that came back null. If the toolbar is
    // absent, the search stops at the third step, the message gives the full resource name of
    // R.id.toolbar, and tv_title and view_pager are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
