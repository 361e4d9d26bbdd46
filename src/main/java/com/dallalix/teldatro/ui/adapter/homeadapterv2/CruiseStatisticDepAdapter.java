/*
 * Renders one department line for each nested problem entry: the department name, and its not-ok
 * count formatted into the cruise_dep_count string resource. CruiseStatisticAdapter creates this
 * adapter for each problem row's list.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.model.CruiseStatisticsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CruiseStatisticDepAdapter extends CommonAdapter<CruiseStatisticsBean.Problems.List> {

    private Context context ;

    public CruiseStatisticDepAdapter (Context context, int layoutResId, List<CruiseStatisticsBean.Problems.List> data) {
        super(context, layoutResId, data);
        this.context = context ;
    }

    @Override
    protected void convert(ViewHolder viewHolder, CruiseStatisticsBean.Problems.List item, int position) {

        TextView textViewDepName = viewHolder.getView(R.id.tv_dep_name);
        TextView textViewNotOkCount = viewHolder.getView(R.id.tv_dep_not_ok_count);
        textViewDepName.setText(item.getDeptName());
        // getString with a format argument fills the resource's placeholder with getNotOk().
        textViewNotOkCount.setText(context.getResources().getString(R.string.cruise_dep_count,item.getNotOk()));
    }
}
