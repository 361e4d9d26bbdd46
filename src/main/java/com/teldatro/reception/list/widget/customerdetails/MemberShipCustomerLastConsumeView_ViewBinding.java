/*
 * Binds a goods RecyclerView and three TextViews for goods count, total money and a 'more' link
 * into a MemberShipCustomerLastConsumeView, and unbind nulls them. All four lookups run in the
 * constructor, and unbind may be called only once.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerLastConsumeView_ViewBinding implements Unbinder {
  private MemberShipCustomerLastConsumeView target;

  @UiThread
  public MemberShipCustomerLastConsumeView_ViewBinding(MemberShipCustomerLastConsumeView target,
      View source) {
    this.target = target;

    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_last_goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_last_goods_num_tv, "field 'mGoodsNumTv'", TextView.class);
    // The view under this id is cast to TextView; a view of another class makes the lookup throw
    // IllegalStateException naming mTotalMoneyTv.
    target.mTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_last_total_money_rv, "field 'mTotalMoneyTv'", TextView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_consume_record_more_tv, "field 'mMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerLastConsumeView target = this.target;
    // Throws on a second call because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsRv = null;
    target.mGoodsNumTv = null;
    target.mTotalMoneyTv = null;
    target.mMoreTv = null;
  }
}
