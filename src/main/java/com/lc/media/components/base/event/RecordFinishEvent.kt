package com.lc.media.components.base.event

/**
 * 录制结束
 */
data class RecordFinishEvent(val winId: Int, val coverPath: String, val duration: Int)
