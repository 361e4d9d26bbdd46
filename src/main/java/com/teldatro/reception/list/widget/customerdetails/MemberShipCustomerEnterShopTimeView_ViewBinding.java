/*
 * Binds two title TextViews, an MPAndroidChart BarChart, a content FrameLayout, a StateView and an
 * empty-text TextView from the source view into a MemberShipCustomerEnterShopTimeView; unbind
 * nulls all six again. The constructor stores the target so unbind can reach it, and unbind may
 * run only once.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.teldatro.reception.list.R;
import com.teldatro.widget.StateView;

public class MemberShipCustomerEnterShopTimeView_ViewBinding implements Unbinder {
  private MemberShipCustomerEnterShopTimeView target;

  @UiThread
  public MemberShipCustomerEnterShopTimeView_ViewBinding(
      MemberShipCustomerEnterShopTimeView target, View source) {
    this.target = target;

    // These two title ids are the same ones MemberShipCustomerEnterShopRecordView_ViewBinding
    // binds, so both layouts carry them. Each lookup throws IllegalStateException if its id is
    // absent or its view has another class.
    target.mFirstTitleTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_first_title_tv, "field 'mFirstTitleTv'", TextView.class);
    target.mRightTitleTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_right_title_tv, "field 'mRightTitleTv'", TextView.class);
    target.mEnterShopBc = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_time_bc, "field 'mEnterShopBc'", BarChart.class);
    target.mContentFl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_content_fl, "field 'mContentFl'", FrameLayout.class);
    target.mStateSv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_state_sv, "field 'mStateSv'", StateView.class);
    target.mNullTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_shop_null_tv, "field 'mNullTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerEnterShopTimeView target = this.target;
    // Because this.target is cleared before the fields, a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstTitleTv = null;
    target.mRightTitleTv = null;
    target.mEnterShopBc = null;
    target.mContentFl = null;
    target.mStateSv = null;
    target.mNullTv = null;
  }
}
