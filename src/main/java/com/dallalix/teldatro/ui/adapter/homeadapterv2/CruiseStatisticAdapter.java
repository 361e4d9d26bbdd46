/*
 * Binds one ranked problem row for each CruiseStatisticsBean.Problems entry. Each row shows a
 * 1-based rank, a scrolling name, the not-ok count and the rate as a whole percent, both as text
 * and as a progress bar. It also hosts a nested list of department entries, drawn by
 * CruiseStatisticDepAdapter. CruiseStatisticsDelegate builds this adapter with its problem list,
 * and the base adapter calls convert for each position it binds.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.model.CruiseStatisticsBean;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.widget.MarqueeTextView;
import com.teldatro.widget.SimpleProgressBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CruiseStatisticAdapter extends CommonAdapter<CruiseStatisticsBean.Problems> {

    private Context context ;
    /**
     * Overwritten on every convert call, so it holds only the nested adapter of the most recently
     * bound row.
     */
    private CruiseStatisticDepAdapter depAdapter ;

    public CruiseStatisticAdapter (Context context,int layoutResId, List<CruiseStatisticsBean.Problems> data) {
        super(context, layoutResId, data);
        this.context = context ;
    }

    @Override
    protected void convert(ViewHolder viewHolder, CruiseStatisticsBean.Problems item, int position) {
        TextView textViewRank = viewHolder.getView(R.id.tv_rank);
        MarqueeTextView textViewName = viewHolder.getView(R.id.tv_name);
        TextView textViewCompletedCount = viewHolder.getView(R.id.tv_complete_cout);
        TextView textViewCompletedPercent = viewHolder.getView(R.id.tv_complete_percent);
        RecyclerView recyclerViewDep = viewHolder.getView(R.id.rv_dep);
        // A fresh layout manager and nested adapter are set on every bind because the holder may
        // be recycled from another row. item.getList() is handed to the nested adapter as the list
        // it shows.
        recyclerViewDep.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewDep.setAdapter(depAdapter = new CruiseStatisticDepAdapter(mContext, R.layout.item_home_cruise_statistics_dep, item.getList()));

        SimpleProgressBar pb = viewHolder.getView(R.id.simple_bar);
        // position is 0-based, so the first row shows rank "1".
        textViewRank.setText(String.valueOf(position + 1));
        textViewName.setText(item.getEvaluationUnqualifiedRateDTO().getName());

        // A marquee only scrolls when the TextView is single-line and focused or selected, which
        // is why focus, single-line and horizontal scrolling are set along with it.
        textViewName.setMarqueeRepeatLimit(Integer.MAX_VALUE);
        textViewName.setFocusable(true);
        textViewName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textViewName.setSingleLine();
        textViewName.setFocusableInTouchMode(true);
        textViewName.setHorizontallyScrolling(true);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/sz_teldatro_regular.otf");
        textViewCompletedCount.setTypeface(tf);
        textViewCompletedCount.setText(item.getEvaluationUnqualifiedRateDTO().getNotOk() + "");
        textViewCompletedPercent.setTypeface(tf);
        // The rate is treated as a fraction, and the int cast truncates it. For example, 0.456
        // becomes 45.6 and shows as "45%".
        textViewCompletedPercent.setText((int)(item.getEvaluationUnqualifiedRateDTO().getRate() * 100) + "%");

        pb.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible);
        // The bar uses the same truncated percent, on a scale of 0 to 100.
        pb.setProgress((int)(item.getEvaluationUnqualifiedRateDTO().getRate() * 100));
        pb.setMax(100);
        pb.setReachedBarColor(ContextCompat.getColor(mContext,R.color.color_FF482D));
        pb.setReachedBarHeight(DeviceUtils.dp2px(mContext,6));
        pb.setUnreachedBarColor(ContextCompat.getColor(mContext,R.color.color_F0F0F0));
        pb.setUnreachedBarHeight(DeviceUtils.dp2px(mContext,6));
        pb.setCornerRadius(10);
    }
}
