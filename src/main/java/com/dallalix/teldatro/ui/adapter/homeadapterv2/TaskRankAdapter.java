/*
 * Binds one ranking row per HomeTaskRank, showing a rank, the organization name, finished over
 * total counts, a finish percentage and a matching progress bar. The rank is derived only from the
 * adapter position, so the backing list must already be in rank order. When TaskStatisticsDelegate
 * swaps its shared list between the top and bottom entries, the numbering starts again at 1. Text
 * sizes and colors come from the row layout; this class only sets the font, the text and the bar
 * styling.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.HomeTaskRank;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.widget.SimpleProgressBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class TaskRankAdapter extends CommonAdapter<HomeTaskRank> {

    public TaskRankAdapter(Context context, int layoutId, List<HomeTaskRank> datas) {
        super(context, layoutId, datas);
        // Used only to load the font asset; the other lookups go through the inherited mContext.
        this.context = context;
    }

    private Context context;

    @Override
    protected void convert(ViewHolder holder, HomeTaskRank homeTaskRank, int position) {
        TextView tvRank = holder.getView(R.id.tv_rank);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCompleteCount = holder.getView(R.id.tv_complete_cout);
        TextView tvCompletePercent = holder.getView(R.id.tv_complete_percent);
        SimpleProgressBar simpleProgressBar = holder.getView(R.id.simple_bar);
        // 设置排名
        tvRank.setText(String.valueOf(position + 1));
        // 部门名称
        tvName.setText(homeTaskRank.getOrgName());
        // The typeface is loaded from assets again for every bound row.
        Typeface typeface =Typeface.createFromAsset(context.getAssets(), "font/sz_teldatro_regular.otf");
        // 完成数/总数
        tvCompleteCount.setTypeface(typeface);
        // The total is finished plus unfinished, so 7 finished and 3 unfinished are formatted as 7
        // and 10.
        tvCompleteCount.setText(mContext.getString(R.string.homepage_taskrank_complete_count, homeTaskRank.getFinishCount()  ,  homeTaskRank.getFinishCount() + homeTaskRank.getUnfinishCount()));
        // 完成率
        tvCompletePercent.setTypeface(typeface);
        tvCompletePercent.setText(mContext.getString(R.string.homepage_taskrank_complete_percent,
                homeTaskRank.getDeptFinishPercent()));
        // 完成率进度条
        simpleProgressBar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible);
        // The bar gets the percentage rounded to the nearest whole number, so 66.5 becomes 67,
        // while the text above formats the unrounded value.
        simpleProgressBar.setProgress(Math.round(homeTaskRank.getDeptFinishPercent()));
        simpleProgressBar.setReachedBarColor(ContextCompat.getColor(mContext, R.color.color_45D483));
        // Reached and unreached parts share the same 6dp height, so the bar draws as one even
        // strip.
        simpleProgressBar.setReachedBarHeight(DeviceUtils.dp2px(mContext, 6));
        simpleProgressBar.setUnreachedBarColor(ContextCompat.getColor(mContext, R.color.main_black_color_10));
        simpleProgressBar.setUnreachedBarHeight(DeviceUtils.dp2px(mContext, 6));
        simpleProgressBar.setCornerRadius(10f);
    }
}
