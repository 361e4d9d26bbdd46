/*
 * Binds a MemberShipCustomerTypeView to a pie chart and to three label and row pairs: user, new
 * user and VIP. Each pair is a TextView and a LinearLayout. The constructor stores all seven views
 * on the target, and the view may use them only after that. unbind sets the same seven fields to
 * null, once per binding.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.lib_member_statement.R;

public class MemberShipCustomerTypeView_ViewBinding implements Unbinder {
  private MemberShipCustomerTypeView target;

  @UiThread
  public MemberShipCustomerTypeView_ViewBinding(MemberShipCustomerTypeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view cannot be cast
    // to the field type. The quoted field name is used only to label that error.
    target.mUserPc = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_user_pc, "field 'mUserPc'", PieChart.class);
    target.mUserTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_user_tv, "field 'mUserTv'", TextView.class);
    target.mNewUserTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_new_user_tv, "field 'mNewUserTv'", TextView.class);
    target.mVipTv = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_vip_tv, "field 'mVipTv'", TextView.class);
    target.mUserLl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_user_ll, "field 'mUserLl'", LinearLayout.class);
    target.mNewUserLl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_new_user_ll, "field 'mNewUserLl'", LinearLayout.class);
    target.mVipLl = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_vip_ll, "field 'mVipLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipCustomerTypeView target = this.target;
    // The check throws on a repeated unbind, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor one for one. Any field left out here would still hold
    // its view after unbind.
    target.mUserPc = null;
    target.mUserTv = null;
    target.mNewUserTv = null;
    target.mVipTv = null;
    target.mUserLl = null;
    target.mNewUserLl = null;
    target.mVipLl = null;
  }
}
