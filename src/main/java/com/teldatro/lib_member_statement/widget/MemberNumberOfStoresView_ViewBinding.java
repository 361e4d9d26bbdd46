/*
 * Binds a MemberNumberOfStoresView to a horizontal bar chart and four radio buttons: total, new
 * user, hot user and VIP. The constructor fills the five fields from the source view. unbind nulls
 * them all once and throws if it is called again.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.teldatro.lib_member_statement.R;

public class MemberNumberOfStoresView_ViewBinding implements Unbinder {
  private MemberNumberOfStoresView target;

  @UiThread
  public MemberNumberOfStoresView_ViewBinding(MemberNumberOfStoresView target, View source) {
    this.target = target;

    // The chart lookup throws if the id is missing or the view is not a HorizontalBarChart. The
    // radio buttons below are checked the same way against RadioButton.
    target.mStoresHbc = Utils.findRequiredViewAsType(source, R.id.view_member_number_or_stores_stores_hbc, "field 'mStoresHbc'", HorizontalBarChart.class);
    target.mTotalRb = Utils.findRequiredViewAsType(source, R.id.view_member_number_or_stores_total_rb, "field 'mTotalRb'", RadioButton.class);
    target.mNewUserRb = Utils.findRequiredViewAsType(source, R.id.view_member_number_or_stores_new_user_rb, "field 'mNewUserRb'", RadioButton.class);
    target.mHotUserRb = Utils.findRequiredViewAsType(source, R.id.view_member_number_or_stores_hot_user_rb, "field 'mHotUserRb'", RadioButton.class);
    target.mVipUserRb = Utils.findRequiredViewAsType(source, R.id.view_member_number_or_stores_vip_user_rb, "field 'mVipUserRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberNumberOfStoresView target = this.target;
    // target is nulled only after this check passes, which makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoresHbc = null;
    target.mTotalRb = null;
    target.mNewUserRb = null;
    target.mHotUserRb = null;
    target.mVipUserRb = null;
  }
}
