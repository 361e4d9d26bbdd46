/*
 * Handles the picker result for one end of a temporary close-down period; isStartTime chooses
 * whether the start or the end is being edited. The picked time is formatted, shown and stored in
 * the activity's localTempClose fields. Once both ends are set, the pair is checked. An accepted
 * pair is copied into tempCloseStartTime and tempCloseEndTime and saved. A rejected pair shows a
 * toast and puts the last accepted value back, so the tempClose fields hold the last valid pair.
 */
package com.dallalix.teldatro.ui.activity

import android.text.TextUtils
import com.dallalix.teldatro.R
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView

class ShopSettingCloseDownTimeCallback(private val isStartTime: Boolean, private val shopSettingActivity: ShopSettingActivity): MonthSelectView.CallBack {
    override fun confirm(
        year: Int,
        month: Int,
        date: Int,
        hour: Int,
        min: Int,
        second: Int,
        millSecond: Int
    ) {
        // Seconds and milliseconds are dropped, and each part below 10 gets a leading zero. For
        // example, month 3, date 12, hour 9 and min 7 give "<year>/03/12 09:07", which matches the
        // YYYY_MM_DD_HH_MM_EN style used in the comparison below.
        var dataTimeStr = year.toString() + "/" + (if (month < 10) {
            "0$month"
        } else {
            month.toString()
        }) + "/" + (if (date < 10 ) {
            "0$date"
        } else {
            date.toString()
        }) + " " + (if (hour < 10) {
            "0$hour"
        } else {
            hour.toString()
        }) + ":" + (if (min < 10) {
            "0$min"
        } else {
            min.toString()
        })
        if (isStartTime) {
            shopSettingActivity.mBinding?.tvCloseDownStartTime?.text = dataTimeStr
            shopSettingActivity.localTempCloseStartTime = dataTimeStr
        } else {
            shopSettingActivity.mBinding?.tvCloseDownEndTime?.text = dataTimeStr
            shopSettingActivity.localTempCloseEndTime = dataTimeStr
        }
        // The dialog is dismissed before validation, so it closes whether or not the pair is
        // accepted.
        shopSettingActivity.closeDownTimeSelectDialog?.dismiss()
        // While only one end has been picked there is nothing to compare, so the value is shown
        // but not saved.
        if (TextUtils.isEmpty(shopSettingActivity.localTempCloseStartTime) || TextUtils.isEmpty(shopSettingActivity.localTempCloseEndTime)) {
            return
        }
        // Only a compareTwoDate result of -1 accepts the pair; any other result takes the
        // rejection branch.
        if (DateChangeUtils.compareTwoDate(shopSettingActivity.localTempCloseStartTime, shopSettingActivity.localTempCloseEndTime, DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_EN) == -1) {
            shopSettingActivity.tempCloseStartTime = shopSettingActivity.localTempCloseStartTime
            shopSettingActivity.tempCloseEndTime = shopSettingActivity.localTempCloseEndTime
            // Unlike the other setting callbacks, this save also passes the activity's current
            // shopState as the first argument.
            shopSettingActivity.saveShopState(shopSettingActivity.shopState, null, null, null, null, shopSettingActivity.mOpenDate, null, null, null, null, null, null, null)
        } else {
            ToastUtil.showToast(shopSettingActivity, R.string.open_store_stop_error)
            // Restore the previously accepted time
            if (isStartTime) {
                shopSettingActivity.mBinding?.tvCloseDownStartTime?.text = shopSettingActivity.tempCloseStartTime
                shopSettingActivity.localTempCloseStartTime = shopSettingActivity.tempCloseStartTime
            } else {
                shopSettingActivity.mBinding?.tvCloseDownEndTime?.text = shopSettingActivity.tempCloseEndTime
                shopSettingActivity.localTempCloseEndTime = shopSettingActivity.tempCloseEndTime
            }
        }
    }

    override fun cancel() {
        shopSettingActivity.closeDownTimeSelectDialog?.dismiss()
    }
}
