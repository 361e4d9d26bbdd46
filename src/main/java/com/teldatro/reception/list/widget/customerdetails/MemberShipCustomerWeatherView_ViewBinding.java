/*
 * Binds the one RecyclerView of a MemberShipCustomerWeatherView by resource id when constructed,
 * and releases it on unbind, which may run only once.
 */
package com.teldatro.reception.list.widget.customerdetails;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.reception.list.R;

public class MemberShipCustomerWeatherView_ViewBinding implements Unbinder {
  private MemberShipCustomerWeatherView target;

  @UiThread
  public MemberShipCustomerWeatherView_ViewBinding(MemberShipCustomerWeatherView target,
      View source) {
    this.target = target;

    // The lookup throws IllegalStateException naming mWeatherRv when the id is absent or its view
    // is not a RecyclerView.
    target.mWeatherRv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_customer_weather_rv, "field 'mWeatherRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerWeatherView target = this.target;
    // Fails on a second call, since the first one cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeatherRv = null;
  }
}
