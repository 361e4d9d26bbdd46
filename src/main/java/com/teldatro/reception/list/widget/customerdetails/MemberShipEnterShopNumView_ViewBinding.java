/*
 * Binds the BarChart of a MemberShipEnterShopNumView from the source view by id and sets it back
 * to null on unbind, which may run only once.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.teldatro.reception.list.R;

public class MemberShipEnterShopNumView_ViewBinding implements Unbinder {
  private MemberShipEnterShopNumView target;

  @UiThread
  public MemberShipEnterShopNumView_ViewBinding(MemberShipEnterShopNumView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mShopTimeBc if the id is absent or its view is not an
    // MPAndroidChart BarChart.
    target.mShopTimeBc = Utils.findRequiredViewAsType(source, R.id.view_member_ship_enter_shop_time_bc, "field 'mShopTimeBc'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipEnterShopNumView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopTimeBc = null;
  }
}
