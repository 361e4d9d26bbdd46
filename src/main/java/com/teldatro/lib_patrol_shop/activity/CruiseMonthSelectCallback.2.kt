package com.teldatro.lib_patrol_shop.activity

import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.MonthSelectView
import com.socks.library.KLog
import java.util.Date

class CruiseMonthSelectCallback(
    private val activity: CruiseVideoChangeActivity
) :
    MonthSelectView.CallBack {
    override fun confirm(
        year: Int,
        month: Int,
        date: Int,
        hour: Int,
        min: Int,
        second: Int,
        millSecond: Int
    ) {
        // Same offsets as the date picker: years from 1900, zero-based month. millSecond is not
        // used, so milliseconds stay zero.
        val selectedDate = Date(
            year - 1900,
            month - 1, date, hour, min, second
        );
        KLog.i("CruiseVideoChangeActivity", "confirm date:${selectedDate},playerHistory()~")
        // The same epoch milliseconds drive playback, the ruler position and the time label, so
        // all three show one moment.
        activity.playHistory(selectedDate.time)
        activity.binding.rulerView.setCurrentTimeMillis(selectedDate.time)
        activity.videoPlayFragment?.timeSelect?.text =
            DateChangeUtils.DateToString(selectedDate, DateChangeUtils.DateStyle.HH_MM_SS)
        activity.ymdDialog?.dismiss()
    }

    override fun cancel() {
        activity.ymdDialog?.dismiss()
    }
}
