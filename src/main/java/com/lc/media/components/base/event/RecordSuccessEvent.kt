package com.lc.media.components.base.event

/**
 * 录制开始事件
 */
data class RecordSuccessEvent(val winId: Int)
