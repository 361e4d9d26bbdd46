/*
 * Forwards each playback request from the date adapter to the detail adapter's callback unchanged;
 * while that callback is null the request is dropped.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.teldatro.model.cruise.AiExecuteDateBean

class CruiseDetailAiExecuteDateCallback(private val cruiseDetailAdapter: CruiseDetailAdapter) :
    AiExecuteDateAdapter.IAiExecuteDateCallback {
    override fun playHistoryVideo(
        deviceId: String,
        startTime: String,
        endTime: String,
        aiExecuteDateBean: AiExecuteDateBean?
    ) {
        cruiseDetailAdapter.callback?.playHistoryVideo(deviceId, startTime, endTime, aiExecuteDateBean)
    }
}
