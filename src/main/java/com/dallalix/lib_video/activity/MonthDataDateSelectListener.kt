/*
 * Handles picks from the landscape calendar. A day pick formats the date, shows the day number and
 * clears mPushStartTime. It then fills the ruler from the per-day cache or requests that day from
 * the network. A month change requests that month's data.
 */
package com.dallalix.lib_video.activity

import com.teldatro.ui.fragment.DateLandFragment
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

class MonthDataDateSelectListener(private val activity: VideoActivity) : DateLandFragment.OnDateSelectListener {

    override fun onDataSelect(year: Int, month: Int, day: Int) {
        KLog.i(activity.TAG, "dateLandFragment#onDataSelect~year: $year month:$month day: $day")
        // Date takes years since 1900 and a zero-based month, so year 2024, month 3, day 5 becomes
        // Date(124, 2, 5), which formats as 2024-03-05.
        activity.currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, month - 1, day))
        // 更新日期显示
        KLog.i(activity.TAG, "onDataSelect:${activity.currentDate}")
        activity.mVideoFragment?.dateTv?.text = day.toString()
        activity.mPushStartTime = null

        // Load data
        if (activity.mTimeMap.get(activity.currentDate) != null) {
            activity.mTimeSlots = activity.mTimeMap.get(activity.currentDate)
            activity.rulerView?.setVideoTimeSlot(activity.mTimeSlots)
            activity.updateRulerViewDate(activity.currentDate)
        } else {
            //Load from network
            activity.getDayData(activity.currentDate)
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        super.onMonthChange(year, month)
        KLog.i(activity.TAG, "#onMonthChange~year: $year month:$month")
        activity.getMonthData(year, month)
    }
}
