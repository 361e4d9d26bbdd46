/*
 * Handles the date picker for the activity. A chosen day becomes a yyyy-MM-dd key into the
 * activity's time-slot cache: a cache hit redraws the ruler at once, and a miss asks the activity
 * to load that day. A month change only forwards the year and month to the activity's month
 * loader.
 */
package com.dallalix.lib_video.activity

import com.teldatro.ui.fragment.DateLandFragment
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

class DateSelectListener(private val activity: VideoActivity) : DateLandFragment.OnDateSelectListener {

    override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
        KLog.i(activity.TAG, "dateLandFragment#onDataSelect~year: $year month:$month day: $dayOfMonth")
        // Month arrives 1-based and the deprecated Date constructor takes years since 1900 and a
        // 0-based month, so month 3, day 5 formats as "<year>-03-05", while the date text below
        // shows just "5".
        activity.currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, month - 1, dayOfMonth))
        KLog.i(activity.TAG, "onDataSelect:${activity.currentDate}")
        activity.mVideoFragment?.dateTv?.text = "$dayOfMonth"

        // 刷新时间条数据
        activity.mPushStartTime = null
        // The cache is keyed by the same formatted string, so keys must stay in yyyy-MM-dd form or
        // every lookup misses and falls through to getDayData.
        if (activity.mTimeMap[activity.currentDate] != null) {
            activity.mTimeSlots = activity.mTimeMap[activity.currentDate]
            activity.rulerView?.setVideoTimeSlot(activity.mTimeSlots)
            activity.updateRulerViewDate(activity.currentDate)
        } else {
            activity.getDayData(activity.currentDate)
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        super.onMonthChange(year, month)
        KLog.i(activity.TAG, "#onMonthChange~year: $year month:$month")
        activity.getMonthData(year, month)
    }
}
