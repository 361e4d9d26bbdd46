/*
 * Binds the subscription screen's coordinator layout, tab bar and view pager into the activity,
 * and clears them on unbind. Any id missing from the layout leaves its field null.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_patrol_shop.R;

public final class CruiseShopSubscribeChangeActivity_ViewBinding implements Unbinder {
  private CruiseShopSubscribeChangeActivity target;

  public CruiseShopSubscribeChangeActivity_ViewBinding(CruiseShopSubscribeChangeActivity target) {
    // The decor view is the search root, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public CruiseShopSubscribeChangeActivity_ViewBinding(CruiseShopSubscribeChangeActivity target,
      View source) {
    this.target = target;

    target.mCoordinatorLayout = Utils.findOptionalViewAsType(source, R.id.cruise_subscribe_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.cruise_history_tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findOptionalViewAsType(source, R.id.cruise_subscribe_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The first call clears target, so unbinding again throws IllegalStateException.
    CruiseShopSubscribeChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
