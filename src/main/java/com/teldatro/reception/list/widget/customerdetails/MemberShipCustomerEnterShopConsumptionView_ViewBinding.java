/*
 * Looks up three TextViews inside the source view by resource id and assigns them to the
 * package-visible fields of a MemberShipCustomerEnterShopConsumptionView; unbind later sets those
 * fields back to null. Every lookup runs in the constructor, so the target can use the fields as
 * soon as it returns.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerEnterShopConsumptionView_ViewBinding implements Unbinder {
  private MemberShipCustomerEnterShopConsumptionView target;

  @UiThread
  public MemberShipCustomerEnterShopConsumptionView_ViewBinding(
      MemberShipCustomerEnterShopConsumptionView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or its view is not a TextView, so the layout must hold all three ids.
    target.mTotalNumTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_total_num_tv, "field 'mTotalNumTv'", TextView.class);
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_total_money_tv, "field 'mTotalMoneyTv'", TextView.class);
    target.mAverageMoneyTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_enter_parent_average_money_tv, "field 'mAverageMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerEnterShopConsumptionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalNumTv = null;
    target.mTotalMoneyTv = null;
    target.mAverageMoneyTv = null;
  }
}
