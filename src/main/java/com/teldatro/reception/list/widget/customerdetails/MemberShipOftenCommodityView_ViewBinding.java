/*
 * Looks up the goods list and the "more" text view inside a given view tree and stores them into
 * MemberShipOftenCommodityView's fields; unbind later clears them. The constructor must run on the
 * UI thread after the views exist, and unbind may run only once per binding.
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

public class MemberShipOftenCommodityView_ViewBinding implements Unbinder {
  private MemberShipOftenCommodityView target;

  @UiThread
  public MemberShipOftenCommodityView_ViewBinding(MemberShipOftenCommodityView target, View source) {
    this.target = target;

    target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_often_commodity_goods_rv, "field 'mGoodsRv'", RecyclerView.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_often_commodity_more_tv, "field 'mMoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipOftenCommodityView target = this.target;
    // A second unbind finds target already null and throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsRv = null;
    target.mMoreTv = null;
  }
}
