/*
 * Reacts to the date picker: a chosen day becomes the activity's current date and triggers a
 * reload of that day's data, while a month change reloads the month-level data for the new month.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.ui.fragment.DateLandFragment
import com.socks.library.KLog

import java.text.SimpleDateFormat
import java.util.Date
import com.teldatro.ui.fragment.DateVideoFragment

private const val TAG = "CruiseRemoteChangeActivity"

/**
 * 日期选择监听
 */
class CruiseDateSelectListener internal constructor(private val activity: CruiseRemoteChangeActivity) : DateLandFragment.OnDateSelectListener {
    override fun onDataSelect(year: Int, month: Int, day: Int) {
        KLog.i(TAG, "DatePickerFragment#onDataSelect~year: $year month:$month day: $day")
        // Date takes the year as an offset from 1900 and a zero-based month, so picker values
        // 2023, 5, 7 become Date(123, 4, 7), which is formatted as 2023-05-07.
        activity.currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date(year - 1900, month - 1, day))
        KLog.i(TAG, "onDataSelect:" + activity.currentDate)

        activity.videoPlayFragment?.dateTv?.let {
            it.text = "" + day
        }
        activity.mPushStartTime = null
        activity.getDayData()
    }



    override fun onMonthChange(year: Int, month: Int) {
        super.onMonthChange(year, month)
        KLog.i(TAG, "#onMonthChange~year: $year month:$month")
        activity.getMonthData(year, month)
        activity.getMonthRecordsDataWithDate(year, month)
    }
}
