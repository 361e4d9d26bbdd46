/*
 * Fills each row of the supervisor rank list with a two-digit rank and a department name from a
 * RankBean. DataCenterDelegate creates it on every executive bind with the
 * item_data_center_executives_adapter layout and the supervisor's rank list. CommonAdapter then
 * calls convert once per row with that row's position.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.HomeDataCenterSupervisor;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DataCenterManagerAdapter extends CommonAdapter<HomeDataCenterSupervisor.RankBean> {

    public DataCenterManagerAdapter(Context mContext, int layoutId, List<HomeDataCenterSupervisor.RankBean> rankBeanList) {
        super(mContext, layoutId, rankBeanList);
    }

    @Override
    protected void convert(ViewHolder holder, HomeDataCenterSupervisor.RankBean nightSalesBean, int position) {
        TextView tvNum = holder.getView(R.id.item_data_center_manager_tv_num);
        // Position 0 shows "01"; a "0" is prefixed to 1-based indexes below 10.
        tvNum.setText((position < 9 ? "0" : "") + (position + 1));
        TextView tvName = holder.getView(R.id.item_data_center_manager_tv_name);
        tvName.setText(nightSalesBean.getDepName());
    }

}
