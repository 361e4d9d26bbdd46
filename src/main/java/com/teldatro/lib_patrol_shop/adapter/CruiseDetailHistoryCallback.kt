/*
 * Forwards every history-video play request from an AiExecuteDateAdapter unchanged to the
 * CruiseErrorAdapter's callback, doing nothing while that callback is null.
 */
package com.teldatro.lib_patrol_shop.adapter

import com.teldatro.model.cruise.AiExecuteDateBean

/**
 * CruiseDetailHistoryCallback 将历史视频播放请求转交给 adapter.callback
 */
class CruiseDetailHistoryCallback(private val adapter: CruiseErrorAdapter) : AiExecuteDateAdapter.IAiExecuteDateCallback {
    override fun playHistoryVideo(
        deviceId: String,
        startTime: String,
        endTime: String,
        aiExecuteDateBean: AiExecuteDateBean?
    ) {
        adapter.callback?.playHistoryVideo(deviceId, startTime, endTime, aiExecuteDateBean)
    }
}
