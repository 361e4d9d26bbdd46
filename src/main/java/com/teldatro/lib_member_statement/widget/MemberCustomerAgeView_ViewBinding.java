/*
 * Binds a MemberCustomerAgeView to the pie chart in its layout: the constructor finds the chart
 * and stores it on the view, and unbind clears it again.
 */
package com.teldatro.lib_member_statement.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.lib_member_statement.R;

public class MemberCustomerAgeView_ViewBinding implements Unbinder {
  private MemberCustomerAgeView target;

  @UiThread
  public MemberCustomerAgeView_ViewBinding(MemberCustomerAgeView target, View source) {
    this.target = target;

    // The lookup throws if the source has no view with this id, or if that view is not a PieChart,
    // so a layout edit shows up when the view is bound.
    target.mAgePc = Utils.findRequiredViewAsType(source, R.id.view_member_ship_statement_age_pc, "field 'mAgePc'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCustomerAgeView target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgePc = null;
  }
}
