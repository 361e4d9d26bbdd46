package com.teldatro.lib_patrol_shop.activity

import com.teldatro.ui.fragment.DateLandFragment
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Passes dates picked in the landscape picker to the activity and reloads data for the chosen day
 * or month.
 */
class CruiseDateSelectListener(
    private val activity: CruiseVideoChangeActivity
) :
    DateLandFragment.OnDateSelectListener {
    override fun onDataSelect(year: Int, month: Int, dayOfMonth: Int) {
        KLog.i(
            "CruiseVideoChangeActivity",
            "DatePickerFragment#onDataSelect~year: $year month:$month day: $dayOfMonth"
        )
        // The picker's month is one-based, but the old Date constructor wants years counted from
        // 1900 and a zero-based month.
        activity.currentDate = SimpleDateFormat("yyyy-MM-dd")
            .format(Date(year - 1900, month - 1, dayOfMonth))
        KLog.i("CruiseVideoChangeActivity", "onDataSelect:${activity.currentDate}")
        activity.videoPlayFragment?.dateTv?.text = "$dayOfMonth"
        // Cleared before getDayData() so that call runs with no pending push start time.
        activity.mPushStartTime = null
        activity. getDayData()
    }

    override fun onMonthChange(year: Int, month: Int) {
        super.onMonthChange(year, month)
        KLog.i("CruiseVideoChangeActivity", "#onMonthChange~year: $year month:$month");
        activity. getMonthData(year,month)
    }
}
