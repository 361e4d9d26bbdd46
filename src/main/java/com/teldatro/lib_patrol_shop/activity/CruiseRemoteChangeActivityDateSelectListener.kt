/*
 * Receives calendar events from the history-recording date picker and writes them into
 * CruiseRemoteChangeActivity. Picking a day stores the date, shows the day number, clears
 * mPushStartTime and reloads the day's data. Changing the month requests both sets of month data.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.ui.fragment.DateVideoFragment
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * CruiseRemoteChangeActivity-Kotlin
 * 历史录像日期选择器监听器
 */
internal class CruiseRemoteChangeActivityDateSelectListener(
    activity: CruiseRemoteChangeActivity
) : DateVideoFragment.OnDateSelectListener {
    private val activity = activity

    override fun onDataSelect(year: Int, month: Int, day: Int) {
        KLog.i(
            "CruiseRemoteChangeActivity",
            "DatePickerFragment#onDataSelect~year: $year month:$month day: $day"
        )
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // Date takes years since 1900 and a zero-based month, so month 5, day 7 becomes Date(year
        // - 1900, 4, 7), which formats as yyyy-05-07.
        activity.currentDate = sdf.format(Date(year - 1900, month - 1, day))
        KLog.i("CruiseRemoteChangeActivity", "onDataSelect:${activity.currentDate}")
        activity.videoPlayFragment?.dateTv?.text = day.toString()
        activity.mPushStartTime = null
        activity.getDayData()
    }

    override fun onMonthChange(year: Int, month: Int) {
        super.onMonthChange(year, month)
        KLog.i(
            "CruiseRemoteChangeActivity",
            "#onMonthChange~year: $year month:$month"
        )
        activity.getMonthData(year, month)
        activity.getMonthRecordsDataWithDate(year, month)
    }
}
