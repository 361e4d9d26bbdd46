/*
 * Binds the activity_cruise_shop_subscribe layout: a CoordinatorLayout root with an app bar, a
 * toolbar, a CommonTabLayout and a no-scroll pager. inflate hands the inflated root to bind, which
 * looks up four children by id. bind takes cruiseSubscribeLayout from the root itself, so that
 * field and getRoot return the same object. Instances are built only through bind, and an absent
 * child makes bind throw a NullPointerException naming the id instead of returning.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.teldatro.lib_common.R;
import com.teldatro.widget.NoScrollViewPager;

public final class ActivityCruiseShopSubscribeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonTabLayout cruiseHistoryTabLayout;

  /**
   * Not looked up by id; bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout cruiseSubscribeLayout;

  @NonNull
  public final NoScrollViewPager cruiseSubscribeViewpager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCruiseShopSubscribeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommonTabLayout cruiseHistoryTabLayout,
      @NonNull CoordinatorLayout cruiseSubscribeLayout,
      @NonNull NoScrollViewPager cruiseSubscribeViewpager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cruiseHistoryTabLayout = cruiseHistoryTabLayout;
    this.cruiseSubscribeLayout = cruiseSubscribeLayout;
    this.cruiseSubscribeViewpager = cruiseSubscribeViewpager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseShopSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseShopSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams from parent, while the root
    // itself is what comes back for bind.
    View root = inflater.inflate(R.layout.activity_cruise_shop_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseShopSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order decides the reported id: the app bar is checked first, so its absence is named
      // even when every other child is also absent.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cruise_history_tab_layout;
      CommonTabLayout cruiseHistoryTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cruiseHistoryTabLayout == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a CoordinatorLayout passes the first
      // two checks and then throws ClassCastException here, unless app_bar_layout or the tab
      // layout was already missing.
      CoordinatorLayout cruiseSubscribeLayout = (CoordinatorLayout) rootView;

      id = R.id.cruise_subscribe_viewpager;
      NoScrollViewPager cruiseSubscribeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (cruiseSubscribeViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter; cruiseSubscribeLayout receives the same
      // object.
      return new ActivityCruiseShopSubscribeBinding((CoordinatorLayout) rootView, appBarLayout,
          cruiseHistoryTabLayout, cruiseSubscribeLayout, cruiseSubscribeViewpager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
