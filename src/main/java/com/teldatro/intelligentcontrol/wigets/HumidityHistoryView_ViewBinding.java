/*
 * Finds a LineChart by id in the source view and stores it in a HumidityHistoryView field, then
 * nulls that field when unbind is called. The class is not final, so subclasses may extend the
 * binding.
 */
package com.teldatro.intelligentcontrol.wigets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.teldatro.intelligentcontrol.R;

public class HumidityHistoryView_ViewBinding implements Unbinder {
  private HumidityHistoryView target;

  @UiThread
  public HumidityHistoryView_ViewBinding(HumidityHistoryView target, View source) {
    this.target = target;

    target.humidityLineChart = Utils.findRequiredViewAsType(source, R.id.humidity_line_chart, "field 'humidityLineChart'", LineChart.class);
  }

  /**
   * Subclasses that override unbind must call this version so that the chart field is cleared and
   * the single-use check still holds.
   */
  @Override
  @CallSuper
  public void unbind() {
    HumidityHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.humidityLineChart = null;
  }
}
