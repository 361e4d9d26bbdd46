package com.teldatro.lib_patrol_shop.activity

import com.teldatro.ui.fragment.DateVideoFragment
import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date

class CruiseDateSelectListener( private val activity: CruiseVideoChangeActivity) : DateVideoFragment.OnDateSelectListener {

        override fun onDataSelect(year: Int, month: Int, day: Int) {
            KLog.i("CruiseVideoChangeActivity", "DatePickerFragment#onDataSelect~year: $year month:$month day: $day")
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Date takes years since 1900 and a zero-based month, so the 1-based month is
            // decremented; the result formats as yyyy-MM-dd.
            activity.currentDate = sdf.format(Date(year - 1900, month - 1, day))
            KLog.i("CruiseVideoChangeActivity", "onDataSelect:${activity.currentDate}")
            activity.videoPlayFragment?.dateTv?.text=day.toString()
            // Reset before getDayData so the earlier selection's start time is not reused.
            activity.mPushStartTime = null
            activity.getDayData()
        }

        override fun onMonthChange(year: Int, month: Int) {
            super.onMonthChange(year, month)
            KLog.i("CruiseVideoChangeActivity", "#onMonthChange~year: $year month:$month")
            activity.getMonthData(year, month)
        }
    }
