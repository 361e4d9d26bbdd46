/*
 * Binds the single RecyclerView of a MemberShipCustomerLikeShopView from the source view and nulls
 * it on unbind, which may be called only once.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerLikeShopView_ViewBinding implements Unbinder {
  private MemberShipCustomerLikeShopView target;

  @UiThread
  public MemberShipCustomerLikeShopView_ViewBinding(MemberShipCustomerLikeShopView target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming mListShopRv if the id is missing or its view is not a
    // RecyclerView.
    target.mListShopRv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_list_shop_rv, "field 'mListShopRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerLikeShopView target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListShopRv = null;
  }
}
