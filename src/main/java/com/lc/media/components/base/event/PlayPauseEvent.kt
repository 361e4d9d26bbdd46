package com.lc.media.components.base.event

/**
 * 播放器暂停
 */
data class PlayPauseEvent(val winId: Int)
