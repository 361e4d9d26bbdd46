/*
 * Binds the enter-shop info LinearLayout of MemberShipCustomerEnterShopInfoFragment from its
 * inflated root and nulls it again on unbind.
 */
package com.teldatro.reception.list.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerEnterShopInfoFragment_ViewBinding implements Unbinder {
  private MemberShipCustomerEnterShopInfoFragment target;

  @UiThread
  public MemberShipCustomerEnterShopInfoFragment_ViewBinding(
      MemberShipCustomerEnterShopInfoFragment target, View source) {
    this.target = target;

    // After unbind this field is null, so fragment code must stop using mEnterShipInfoLl once
    // unbind has run.
    target.mEnterShipInfoLl = Utils.findRequiredViewAsType(source, R.id.ft_member_ship_customer_enter_ship_info_ll, "field 'mEnterShipInfoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerEnterShopInfoFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnterShipInfoLl = null;
  }
}
