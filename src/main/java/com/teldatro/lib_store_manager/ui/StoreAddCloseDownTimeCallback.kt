/*
 * Handles the picker result for a store's temporary closing period: it builds a "yyyy/MM/dd HH:mm"
 * string, writes it to the start or end label and to the activity's storeInfo, then checks the
 * pair. It closes the activity's dialog both on confirm and on cancel.
 */
package com.teldatro.lib_store_manager.ui

import android.text.TextUtils
import com.teldatro.lib_store_manager.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView

class StoreAddCloseDownTimeCallback(private val isStartTime: Boolean, private val activity: StoreAddActivity):MonthSelectView.CallBack {
    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
        // Each part from month onward is zero-padded to two digits, so month 3 becomes 03 and
        // minute 7 becomes 07; seconds and milliseconds are dropped.
        val time: String = year.toString() + "/" +
                (if (month < 10) ("0$month") else month) + "/" +
                (if (date < 10) ("0$date") else date) + " " +
                (if (hour < 10) ("0$hour") else hour) + ":" +
                (if (min < 10) ("0$min") else min)
        if (isStartTime) {
            activity.binding?.tvStoreStopStartTime?.text  = time
            activity.storeInfo?.tempCloseStartTime = time
        }
        else{
            activity.binding?.tvStoreStopEndTime?.text  = time
            activity.storeInfo?.tempCloseEndTime  = time
        }
        if (!TextUtils.isEmpty(activity.storeInfo?.tempCloseStartTime) && !TextUtils.isEmpty(activity.storeInfo?.tempCloseEndTime)) {
            // The check runs only once both ends are set. Any result other than -1 clears only the
            // end time and shows a toast, so the start stays stored.
            if (DateChangeUtils.compareTwoDate(activity.storeInfo?.tempCloseStartTime, activity.storeInfo?.tempCloseEndTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN) != -1) {
                // 结束时间不能比开始时间小
                activity.binding?.tvStoreStopEndTime?.text  = ""
                activity.storeInfo?.tempCloseEndTime  = ""
                ToastUtil.showToast(activity, R.string.open_store_stop_error)
            }
        }
        activity.closeDownTimeSelectDialog?.dismiss()
    }

    override fun cancel() {
        activity.closeDownTimeSelectDialog?.dismiss()
    }
}
