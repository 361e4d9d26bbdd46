/*
 * Turns detection, AI event-time and flow-period records into ten-second coloured segments on the
 * fragment's time ruler. Each builder maps its records on the caller's dispatcher and switches to
 * Main only to hand the list to the ruler. Flow segments apply only while fixed flow selection is
 * off; the V2 index is stored only while it is on.
 */
package com.dallalix.lib_video.fragment

import androidx.core.content.ContextCompat

import com.oblaria.lib_video.R
import com.teldatro.model.ai.event.AiEventTime
import com.teldatro.model.ai.event.DetectionEvent
import com.teldatro.model.ai.event.FlowPeriod
import com.teldatro.utils.DateChangeUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

internal suspend fun VideoEventFragment.setDetectionSegments(detectionList: List<DetectionEvent>) {
    val list = detectionList.map { event ->
        val start = DateChangeUtils.transForMills(event.createTime)
        // each marker covers ten seconds on the ruler
        val end = start + 10000
        RecordDataExistTimeSegment(start,
                end,
                ContextCompat.getColor(mActivity, R.color.color_FF00BDA3),
                false)
    }.toMutableList()
    // The ruler is a view, so its data is set on the main thread.
    withContext(Dispatchers.Main) {
        binding.timeRuler.setDetectionData(list)
    }
}

internal suspend fun VideoEventFragment.setEventTimeLineSegments(eventTimeLineList: List<AiEventTime>) {
    val list = eventTimeLineList.map { time ->
        val start = DateChangeUtils.transForMills(time.createTime)
        // Same width as detection markers: a createTime of 1,000,000 ms gives a segment ending at
        // 1,010,000 ms.
        val end = start + 10000
        RecordDataExistTimeSegment(start,
                end,
                ContextCompat.getColor(mActivity, R.color.color_FF3C59FF),
                false)
    }.toMutableList()
    withContext(Dispatchers.Main) {
        binding.timeRuler.setAiData(list)
    }
}

internal suspend fun VideoEventFragment.setFlowPeriodSegments(
        flowList: List<FlowPeriod>,
        flowType: Int
) {
    val list = flowList.map { flowPeriod ->
        val start = DateChangeUtils.transForMills(flowPeriod.recordTime)
        val end = start + 10000
        RecordDataExistTimeSegment(start,
                end,
                ContextCompat.getColor(mActivity, R.color.color_FFFF7500),
                false)
    }.toMutableList()
    withContext(Dispatchers.Main) {
        // Checked after mapping, so a result is dropped if the flow type changed meanwhile or
        // fixed selection is on.
        if (!isFlowFixedSelected && flowType == getCurrentFlowType()) {
            binding.timeRuler.setFlowData(list)
        }
    }
}

internal fun VideoEventFragment.applyFlowPeriodV2Index(
        flowType: Int,
        indexResult: VideoEventFragment.FlowPeriodV2IndexBuildResult
) {
    // This is the opposite of the condition in setFlowPeriodSegments. The index and its own
    // flowType are stored together.
    if (isFlowFixedSelected && flowType == getCurrentFlowType()) {
        flowEventPeriodV2Index = indexResult.index
        flowEventPeriodV2IndexFlowType = indexResult.flowType
    }
}
