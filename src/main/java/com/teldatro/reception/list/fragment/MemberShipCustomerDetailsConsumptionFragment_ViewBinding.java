/*
 * Binds the consumption LinearLayout of MemberShipCustomerDetailsConsumptionFragment from a root
 * view that the caller supplies, and nulls it on unbind. The binding holds the fragment until
 * unbind, which may run only once.
 */
package com.teldatro.reception.list.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerDetailsConsumptionFragment_ViewBinding implements Unbinder {
  private MemberShipCustomerDetailsConsumptionFragment target;

  @UiThread
  public MemberShipCustomerDetailsConsumptionFragment_ViewBinding(
      MemberShipCustomerDetailsConsumptionFragment target, View source) {
    this.target = target;

    // The id must be present under source and must be a LinearLayout, otherwise binding fails here
    // rather than at a later use.
    target.mConsumptionLl = Utils.findRequiredViewAsType(source, R.id.ft_customer_details_consumption_ll, "field 'mConsumptionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerDetailsConsumptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConsumptionLl = null;
  }
}
