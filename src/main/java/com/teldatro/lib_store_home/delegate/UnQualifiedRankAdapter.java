/*
 * Turns each unqualified-evaluation item into a ranked row with a name, a value label and a
 * horizontal bar. convert runs for each bound row and reads typeValue and progressMax, which only
 * the setters change. Neither setter refreshes the list, so rows already on screen keep their old
 * look until they are bound again. Mode 0 shows the unqualified share as a percentage and any
 * other mode shows the check count, each with its own colour resource.
 */
package com.teldatro.lib_store_home.delegate;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teldatro.lib_store_home.R;
import com.teldatro.model.storehome.SingleDeptReportModelNew;
import com.teldatro.utils.DeviceUtils;
import com.teldatro.widget.SimpleProgressBar;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class UnQualifiedRankAdapter extends CommonAdapter<SingleDeptReportModelNew.UnQualifiedEvaluation> {

    /**
     * 0 picks percentage mode; any other value picks count mode.
     */
    private int typeValue = 0;

    /**
     * Bar maximum. The default of 100 fits percentage mode, where a full share scales to 100.
     */
    private int progressMax = 100;

    public UnQualifiedRankAdapter(Context context, int layoutId, List<SingleDeptReportModelNew.UnQualifiedEvaluation> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SingleDeptReportModelNew.UnQualifiedEvaluation unQualifiedEvaluation, int position) {
        TextView tvRank = holder.getView(R.id.tv_rank);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvCompletePercent = holder.getView(R.id.tv_complete_percent);
        SimpleProgressBar simpleBar = holder.getView(R.id.simple_bar);
        // Rank comes from list order, not from the item, so position 0 shows 1 and the ranking is
        // only as good as the order of the data list.
        tvRank.setText(String.valueOf(position + 1));
        tvName.setText(unQualifiedEvaluation.getEvaluationName());
        simpleBar.setReachedBarHeight(DeviceUtils.dp2px(mContext, 6));
        simpleBar.setUnreachedBarColor(ContextCompat.getColor(mContext, R.color.main_black_color_10));
        simpleBar.setUnreachedBarHeight(DeviceUtils.dp2px(mContext, 6));
        simpleBar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible);
        simpleBar.setCornerRadius(10);
        simpleBar.setMax(progressMax);

        if (typeValue == 0) {
            // The share is scaled by 100 for both label and bar: 0.256 gives 25.6 to the format
            // string, and Math.round turns it into progress 26.
            tvCompletePercent.setText(mContext.getString(R.string.homepage_taskrank_complete_percent, unQualifiedEvaluation.getUnqualifiedPercent() * 100));
            tvCompletePercent.setTextColor(mContext.getResources().getColor(R.color.color_FF482D));
            simpleBar.setProgress(Math.round(unQualifiedEvaluation.getUnqualifiedPercent() * 100));
            simpleBar.setReachedBarColor(ContextCompat.getColor(mContext, R.color.color_FF482D));

        } else {
            tvCompletePercent.setText(String.valueOf(unQualifiedEvaluation.getCheckCount()));
            tvCompletePercent.setTextColor(mContext.getResources().getColor(R.color.color_2BB1D8));
            // The raw count is the progress, measured against progressMax, which stays 100 unless
            // the caller changes it.
            simpleBar.setProgress(Math.round(unQualifiedEvaluation.getCheckCount()));
            simpleBar.setReachedBarColor(ContextCompat.getColor(mContext, R.color.color_2BB1D8));

        }
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
    }
}
