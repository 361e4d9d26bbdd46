/*
 * Turns custom event records into time bar segments, one for each record placed at its playTime in
 * milliseconds with a single fixed color, then applies them on the main thread.
 */
package com.dallalix.lib_video.fragment

import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.teldatro.model.cruise.video.CustomEventBean
import com.teldatro.utils.DateChangeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

/**
 * 自定义事件,如“抓拍等”
 * @param records
 */
internal suspend fun VideoDownloadFragment.getCustomEvent(records: List<CustomEventBean>?) {
    val recordDataExistTimeSegments = ArrayList<RecordDataExistTimeSegment>()
    // A null list gives zero iterations, so an empty segment list is still applied.
    for (i in 0 until (records?.size ?: 0)) {
        val record = records?.get(i)
        val playTime = record?.playTime
        val recordDataExistTimeSegment =
            RecordDataExistTimeSegment(
                DateChangeUtils.transForMills(playTime),
                ContextCompat.getColor(mActivity, R.color.color_FF595959),
                false
            )
        recordDataExistTimeSegments.add(recordDataExistTimeSegment)
    }

    // The view update runs on Dispatchers.Main whatever dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        applyCustomEventList(recordDataExistTimeSegments)
    }
}
