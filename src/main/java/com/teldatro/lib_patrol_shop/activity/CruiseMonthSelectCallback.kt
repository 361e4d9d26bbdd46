/*
 * Handles the confirm and cancel buttons of the date-time picker dialog: confirming moves history
 * playback, the time ruler and the time label to the chosen moment, and both paths close the
 * dialog.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.MonthSelectView
import com.socks.library.KLog

import java.util.Date

private const val TAG = "CruiseRemoteChangeActivity"

/**
 * 月份选择回调
 */
class CruiseMonthSelectCallback internal constructor(private val activity: CruiseRemoteChangeActivity) : MonthSelectView.CallBack {
    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {

        // The year is given as an offset from 1900 and the month as zero-based, as Date expects.
        val date = Date(year - 1900, month - 1, date, hour, min, second)
        KLog.i(TAG, "confirm date:$date,playerHistory()~")

        activity.playHistory(date.time)
        activity.binding?.rulerView?.setCurrentTimeMillis(date.time)
        //更新时间
        activity.videoPlayFragment?.timeSelect?.text = DateChangeUtils.DateToString(date, DateChangeUtils.DateStyle.HH_MM_SS)
        activity.ymdDialog?.dismiss()
    }

    override fun cancel() {
        activity.ymdDialog?.dismiss()
    }

}
