/*
 * Handles the result of the month and time picker. A time later than now only shows a toast.
 * Otherwise the fragment's playback window runs from the chosen moment to 23:59:59 of that day,
 * and playback is requested through its callback. The dialog is dismissed in both cases.
 */
package com.dallalix.lib_video.fragment

import com.oblaria.lib_video.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.socks.library.KLog
import java.util.Date

class DownloadMonthSelectCallback(val fragment: VideoDownloadFragment) :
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
        // The Date constructor takes years counted from 1900 and months counted from zero, hence
        // the shifts; millSecond is not used.
        val selectTime = Date(year - 1900, month - 1, date, hour, min, second)
        KLog.i("VideoDownloadFragment", "选择回放时间：$selectTime")
        // Only a strictly later time is rejected, so a time equal to now is accepted.
        if (selectTime.time > System.currentTimeMillis()) {
            ToastUtil.showToast(fragment.requireActivity(), fragment.getString(R.string.invalidate_history_time))
        } else {
            //自定义选择的开始时间
            fragment.mPushStartTime = fragment.zeroTimeFormat.format(selectTime.time)
            KLog.i(
                "VideoDownloadFragment",
                "自定义选择回放开始时间. SweetYMDHMDialog !#set pushStartTime: " + fragment.mPushStartTime
            )
            fragment.currentDate =
                DateChangeUtils.StringToString(fragment.mPushStartTime, DateChangeUtils.DateStyle.YYYY_MM_DD)
            KLog.i(
                "VideoDownloadFragment",
                "SweetYMDHMDialog#自定义回放开始时间弹窗回调 current date :" + fragment.currentDate
            ) //yyyy-MM-dd
            fragment.pushEndTime = "${fragment.currentDate} 23:59:59" //自定义弹窗的结束时间是当天的23:59:59
            if (fragment.selectMinutes == -1) { //SweetYMDHMDialog#自定义弹出回放时间选择器
                fragment.mAlongTime = (30 * 60).toLong() //设置选择的回放时间为30分钟
            }
            // Both calendars are set to the chosen start moment.
            fragment.startCalendar.time = fragment.zeroTimeFormat.parse(fragment.mPushStartTime)
            fragment.endCalendar.time = fragment.zeroTimeFormat.parse(fragment.mPushStartTime)
            fragment.changeSelectTime(fragment.mPushStartTime)
            fragment.setBackLiveEnable(true)
            fragment.callback?.playVideoBack(fragment.mPushStartTime, fragment.pushEndTime)
            fragment.setCurrentTime(selectTime.time)
        }

        // This runs on both branches, so a rejected future time also closes the picker.
        fragment.ymdDialog?.dismiss()
    }

    override fun cancel() {
        fragment.ymdDialog?.dismiss()
    }
}
