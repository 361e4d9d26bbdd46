package com.lc.media.components.base.event

/**
 * 录制已停止事件
 */
data class RecordStopEvent(val winId: Int, val error: Int)
