package com.lc.media.components.base.event

/**
 * 播放完成事件
 */
data class PlayFinishedEvent(val winId: Int)
