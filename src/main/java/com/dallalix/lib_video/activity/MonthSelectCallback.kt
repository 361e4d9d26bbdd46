/*
 * Handles the date-time picker dialog: confirm starts history playback at the chosen moment, moves
 * the ruler and time label to it and closes the dialog, while cancel only closes it.
 */
package com.dallalix.lib_video.activity

import com.teldatro.utils.DateChangeUtils
import com.teldatro.widget.MonthSelectView
import java.util.Date

class MonthSelectCallback(private val activity: VideoActivity) : MonthSelectView.CallBack {

    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {

        // Month is treated as 1-based and shifted for the Date constructor; millSecond is ignored,
        // so the selected time is whole seconds.
        val selectedDate = Date(year - 1900, month - 1, date, hour, min, second)
        activity.playHistory(selectedDate.time)
        activity.returnHistoryRecord()
        activity.rulerView?.setCurrentTimeMillis(selectedDate.time)
        activity.mVideoFragment?.timeSelect?.text =
            DateChangeUtils.DateToString(selectedDate, DateChangeUtils.DateStyle.HH_MM_SS)
        activity.ymdDialog?.dismiss()
    }

    override fun cancel() {
        activity.ymdDialog?.dismiss()
    }
}
