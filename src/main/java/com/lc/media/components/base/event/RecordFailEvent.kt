package com.lc.media.components.base.event

/**
 * 录制失败事件
 */
data class RecordFailEvent(val winId: Int)
