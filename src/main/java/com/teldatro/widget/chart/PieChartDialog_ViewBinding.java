/*
 * Binds the title, pie chart, multi-line radio group and close icon of a PieChartDialog to its
 * fields and releases them in unbind. By default the lookup runs under the dialog window's decor
 * view.
 */
package com.teldatro.widget.chart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;

public class PieChartDialog_ViewBinding implements Unbinder {
  private PieChartDialog target;

  public PieChartDialog_ViewBinding(PieChartDialog target) {
    // A dialog is not a View, so its window's decor view is the search root, and the content
    // layout must already be set there or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PieChartDialog_ViewBinding(PieChartDialog target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_title, "field 'mTitle'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_chart, "field 'pieChart'", MyPieChart.class);
    target.mDateSet = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_rg, "field 'mDateSet'", MultiLineRadioGroup.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_close, "field 'mClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    PieChartDialog target = this.target;
    // unbind is single-use, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.pieChart = null;
    target.mDateSet = null;
    target.mClose = null;
  }
}
