/*
 * Binds the four view fields of PieChartDialog by id and clears them on unbind. Each lookup goes
 * through Utils.findRequiredViewAsType, whose description string names the field being bound. The
 * binding holds the dialog until unbind sets target to null, after which a second unbind throws
 * IllegalStateException.
 */
package com.dallalix.teldatro.membership.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.chart.MyPieChart;

public class PieChartDialog_ViewBinding implements Unbinder {

    private PieChartDialog target;

    @UiThread
    public PieChartDialog_ViewBinding(PieChartDialog dialog) {
        // Searches from the decor view of the dialog window, so the dialog's content view must
        // already be set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public PieChartDialog_ViewBinding(PieChartDialog target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_title, "field 'mTitle'", TextView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_chart, "field 'pieChart'", MyPieChart.class);
        // MultiLineRadioGroup resolves from this same package, so it needs no import.
        target.mDateSet = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_rg, "field 'mDateSet'", MultiLineRadioGroup.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.membership_pie_chart_dialog_close, "field 'mClose'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PieChartDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.pieChart = null;
        target.mDateSet = null;
        target.mClose = null;
    }
}
