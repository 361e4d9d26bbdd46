/*
 * Shows one statistic row per item. The item's x text is split on '-' into year, month and day
 * parts, and the day and the y count fill two text views. A progress view's height is scaled from
 * y against a ceiling. setList must be called with the list and its maximum so that max is in
 * place before rows are bound, because binding reads both max and the item list that setList
 * refills.
 */
package com.teldatro.libworkgroup.adapter

import android.app.Activity
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libworkgroup.R
import com.teldatro.model.membership.XYStatisticalVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

/**
 * 各类统计定制布局
 */

class WorkCircleReportAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<XYStatisticalVo, WorkCircleReportAdapter.WorkCircleReportHolder>(activity) {

    private val activity: Activity
    /**
     * Scale ceiling for bar heights; it is set only through setList and is capped at 1000.
     */
    private var max: Int = 0

    init {
        this.activity = activity
    }

    fun setList(list: List<XYStatisticalVo>?, max: Int) {
        // Caps the scale: a max of 2500 is stored as 1000, while 300 stays 300.
        this.max = if (max >= 1000) 1000 else max
        mList.clear()
        super.setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkCircleReportHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.view_workcircle_report, parent, false)
        return WorkCircleReportHolder(view)
    }

    override fun onBindViewHolder(holder: WorkCircleReportHolder, position: Int) {
        // Any failure while parsing, such as an x with fewer than three '-' parts, is caught and
        // ignored, so a bad item leaves its row partly bound instead of crashing the list.
        try {
            val vo = mList.get(position)
            val date = vo.x.split("-")
            var year = date[0]
            var month = date[1]
            val day = date[2]
            // the year is only shown on the first month of a year
            year = if (month == "01") year else ""
            // When both month and day are "01", the label becomes year-month, for example "Y-01".
            // With day "01" in any other month it is the bare month. On any other day it falls
            // back to year, which is blank unless month is "01".
            month = if (day == "01") if (StringUtils.isBlank(year)) month else "$year-$month" else year
            if (!StringUtils.isBlank(month)) {
                holder.mCalendarS.visibility = View.VISIBLE
                holder.mCalendarS.text = month
            } else
                holder.mCalendarS.visibility = View.GONE
            holder.mCount.text = vo.y
            holder.mCalendar.text = day
            val progressParams = holder.mProgress.layoutParams
            // Heights are in dp. A y at or above max gets MAX_HEIGHT (100 dp); otherwise the
            // height is y*100/max, so y 50 against max 200 gives 25 dp. A y that is not an integer
            // throws at toInt and lands in the catch.
            if (vo.y.toInt() >= max)
                progressParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MAX_HEIGHT.toFloat(), activity.resources.displayMetrics).toInt()
            else
                progressParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (vo.y.toFloat() * 100 / max), activity.resources.displayMetrics).toInt()
            holder.mProgress.layoutParams = progressParams
        } catch (e: Exception) {
        }

        holder.mCalendarS.visibility = View.GONE
    }

    inner class WorkCircleReportHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mCalendar: TextView
        var mCount: TextView
        var mProgress: View
        var mCalendarS: TextView

        init {
            mCalendar = itemView.findViewById(R.id.item_workcircle_report_calender)
            mCount = itemView.findViewById(R.id.item_workcircle_report_count)
            mProgress = itemView.findViewById(R.id.item_workcircle_report_progress)
            mCalendarS = itemView.findViewById(R.id.item_workcircle_report_calender_s)
        }
    }

    companion object {
        private val MAX_HEIGHT = 100
    }
}
