/*
 * Pushes flow segments onto the time ruler from a task posted to the ruler.
 */
package com.dallalix.lib_video.fragment

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

// 流量更新切片
internal class FlowPeriodDataUpdater(
    private val fragment: VideoEventFragment,
    private val flowType: Int,
    private val segments: List<RecordDataExistTimeSegment>
) {
    operator fun invoke() {
        fragment.binding.timeRuler.post {
            // Results are dropped if flow selection was turned off or the flow type changed since
            // the request.
            if (fragment.isFlowFixedSelected && flowType == fragment.getCurrentFlowType()) {
                fragment.binding.timeRuler.setFlowData(segments)
            }
        }
    }
}
