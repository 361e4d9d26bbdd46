/*
 * Draws one bar-chart row per XYStatisticalVo. The dash-separated date in x fills a day label and
 * an optional month/year label, and y is both the printed count and the bar height. Data must come
 * through setList, which also stores the scale maximum that onBindViewHolder divides by. Any parse
 * failure during binding only hides the month/year label.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.teldatro.model.membership.XYStatisticalVo;
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter;
import com.teldatro.utils.StringUtils;

import java.util.List;

public class WorkCircleReportAdapter extends BaseRecyclerViewHolderAdapter<XYStatisticalVo, WorkCircleReportAdapter.WorkCircleReportHolder> {

    /**
     * Bar height in dp for a value at or above the maximum.
     */
    private static final int MAX_HEIGHT = 100;

    private Activity activity;

    private int max;

    public WorkCircleReportAdapter(Activity context) {
        super(context);
        activity = context;
    }

    /**
     * Caps the scale at 1000, so every value of 1000 or more draws a full-height bar. Old rows are
     * cleared before the base class takes the new list.
     */
    public void setList(List<XYStatisticalVo> list, int max) {
        if (max >= 1000) {
            this.max = 1000;
        } else {
            this.max = max;
        }
        mList.clear();
        super.setList(list);
    }

    @Override
    public WorkCircleReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_workcircle_report, parent, false);
        return new WorkCircleReportHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkCircleReportHolder holder, int position) {
        try {
            XYStatisticalVo vo = mList.get(position);
            // x must look like yyyy-MM-dd; with fewer than three parts the exception stops binding,
            // the label is hidden and the rest of the row keeps its old values.
            String[] tmp = vo.getX().split("-");
            String year = tmp[0];
            String month = tmp[1];
            String day = tmp[2];
            // Label rules: the first of January shows the year with "-01", the first of any other
            // month shows the two-digit month, other January days show the year, and all other
            // days show nothing.
            if (!month.equals("01")) {//如果不是01月
                year = "";
            }
            if (day.equals("01")) {//如果是01号
                if (!StringUtils.isBlank(year)) {//如果年份不为空，说明是1月1号
                    month = year + "-" + month;
                }
            } else {
                month = year;
            }
            if (!StringUtils.isBlank(month)) {
                holder.mCalendarS.setVisibility(View.VISIBLE);
                holder.mCalendarS.setText(month);
            } else {
                holder.mCalendarS.setVisibility(View.GONE);
            }
            holder.mCount.setText(vo.getY());
            holder.mCalendar.setText(day);
            android.view.ViewGroup.LayoutParams layoutParams = holder.mProgress.getLayoutParams();
            // Heights scale linearly: with max 200, y "50" gives 50*100/200 = 25 dp, and any y at
            // or above max gives the full 100 dp. y must be a whole number, because a decimal
            // makes parseInt throw into the catch below.
            if (Integer.parseInt(vo.getY()) >= max) {
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_HEIGHT, activity.getResources().getDisplayMetrics());
            } else {
                layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) (Float.parseFloat(vo.getY()) * MAX_HEIGHT / max), activity.getResources().getDisplayMetrics());
            }
            holder.mProgress.setLayoutParams(layoutParams);
        } catch (Exception e) {
            holder.mCalendarS.setVisibility(View.GONE);
        }
    }

    class WorkCircleReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_workcircle_report_calender) TextView mCalendar;
        @BindView(R.id.item_workcircle_report_count) TextView mCount;
        @BindView(R.id.item_workcircle_report_progress) View mProgress;
        @BindView(R.id.item_workcircle_report_calender_s) TextView mCalendarS;

        public WorkCircleReportHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
