/*
 * Binds the shop-change screen's statistics view and drawer layout into the activity and nulls
 * them on unbind. Each may be null if the layout lacks its id.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.widgets.CruiseStatisticsView;

public final class CruiseShopChangeActivity_ViewBinding implements Unbinder {
  private CruiseShopChangeActivity target;

  public CruiseShopChangeActivity_ViewBinding(CruiseShopChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseShopChangeActivity_ViewBinding(CruiseShopChangeActivity target, View source) {
    this.target = target;

    // The view found at this id must be a CruiseStatisticsView, or the cast throws
    // IllegalStateException.
    target.mCruiseStaticsView = Utils.findOptionalViewAsType(source, R.id.cruise_statics_view, "field 'mCruiseStaticsView'", CruiseStatisticsView.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a repeated unbind throws.
    CruiseShopChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCruiseStaticsView = null;
    target.mDrawerLayout = null;
  }
}
