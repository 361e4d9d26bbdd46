/*
 * Binds seven required views of a person screen into CrmPersonFragment fields: a line chart, an
 * image and five text views. unbind nulls them again. Each lookup throws with the field's name if
 * the id is missing or the view has another type. No listeners are attached, so unbinding only has
 * to clear fields.
 */
package com.teldatro.crm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.teldatro.crm.R;

public class CrmPersonFragment_ViewBinding implements Unbinder {
    private CrmPersonFragment target;

    @UiThread
    public CrmPersonFragment_ViewBinding(CrmPersonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts the view. If the layout lacks
        // linechart_crm_person, or holds another view class there, the constructor fails before
        // any later field is set.
        target.personLineChart = Utils.findRequiredViewAsType(source, R.id.linechart_crm_person, "field 'personLineChart'", LineChart.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_crm_person_head, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_person_name, "field 'nameTv'", TextView.class);
        target.monthReachTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_person_month_reach, "field 'monthReachTv'", TextView.class);
        target.monthTargetTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_person_month_target, "field 'monthTargetTv'", TextView.class);
        target.monthRankingTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_person_month_ranking, "field 'monthRankingTv'", TextView.class);
        target.yearRankingTv = Utils.findRequiredViewAsType(source, R.id.tv_crm_person_year_ranking, "field 'yearRankingTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrmPersonFragment target = this.target;
        // A null target means unbind has already run. This check makes a second call fail loudly
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.personLineChart = null;
        target.headIv = null;
        target.nameTv = null;
        target.monthReachTv = null;
        target.monthTargetTv = null;
        target.monthRankingTv = null;
        target.yearRankingTv = null;
    }
}
