/*
 * Looks up one LineChart by id in the given source and assigns it to a TemperatureHistoryView.
 * Calling unbind nulls that field, and the class may be subclassed.
 */
package com.teldatro.intelligentcontrol.wigets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.teldatro.intelligentcontrol.R;

public class TemperatureHistoryView_ViewBinding implements Unbinder {
  private TemperatureHistoryView target;

  @UiThread
  public TemperatureHistoryView_ViewBinding(TemperatureHistoryView target, View source) {
    this.target = target;

    target.temperatureLineChart = Utils.findRequiredViewAsType(source, R.id.temperature_line_chart, "field 'temperatureLineChart'", LineChart.class);
  }

  /**
   * Overrides in subclasses must call super, or the chart reference stays set and a repeated
   * unbind is no longer detected.
   */
  @Override
  @CallSuper
  public void unbind() {
    TemperatureHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperatureLineChart = null;
  }
}
