/*
 * Parses a successful day response into time slots, caches them for past dates, closes the dialog
 * and redraws the ruler. Any exception is printed and nothing else is updated.
 */
package com.dallalix.lib_video.activity

import com.teldatro.lib_patrol_shop.utils.VideoRecordUtils
import com.teldatro.utils.DateChangeUtils
import org.json.JSONObject

/**
 * 处理按天请求成功
 */
fun VideoActivity.onDayDataResponse(currentDate: String?, autoPlayLastAfterLoad: Boolean, response: JSONObject?) {
    try {
        mTimeSlots = currentDate?.let { VideoRecordUtils.paresDayData(it, response.toString(), mTimezone) }
        // Save data to map
        if (currentDate != DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD)) {
            mTimeMap.put(currentDate, mTimeSlots)
        }
        closeDialog()
        rulerView?.setVideoTimeSlot(mTimeSlots)
        // The ruler date comes from the activity's own currentDate, not from the parameter of the
        // same name.
        updateRulerViewDate(this.currentDate, autoPlayLastAfterLoad)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
