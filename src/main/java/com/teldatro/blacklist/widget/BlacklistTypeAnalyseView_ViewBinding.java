/*
 * Wires BlacklistTypeAnalyseView to its layout by storing a pie chart, two radio buttons (type
 * scale and identity ratio) and their radio group in the target's fields. No listeners are set on
 * any of them. unbind nulls those four fields and may run once; a further call throws
 * IllegalStateException.
 */
package com.teldatro.blacklist.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.teldatro.blacklist.R;

public class BlacklistTypeAnalyseView_ViewBinding implements Unbinder {
    private BlacklistTypeAnalyseView target;

    @UiThread
    public BlacklistTypeAnalyseView_ViewBinding(BlacklistTypeAnalyseView target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw at bind time, with the quoted
        // field name in the message.
        target.mTypePc = Utils.findRequiredViewAsType(source, R.id.view_blacklist_type_pc, "field 'mTypePc'", PieChart.class);
        target.mTypeScaleRb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_type_scale_rb, "field 'mTypeScaleRb'", RadioButton.class);
        target.mIdentityRatioRb = Utils.findRequiredViewAsType(source, R.id.view_blacklist_identity_ratio_rb, "field 'mIdentityRatioRb'", RadioButton.class);
        target.mTypeSelectRg = Utils.findRequiredViewAsType(source, R.id.view_blacklist_type_select_rg, "field 'mTypeSelectRg'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlacklistTypeAnalyseView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTypePc = null;
        target.mTypeScaleRb = null;
        target.mIdentityRatioRb = null;
        target.mTypeSelectRg = null;
    }
}
