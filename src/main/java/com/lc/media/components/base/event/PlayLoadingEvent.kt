package com.lc.media.components.base.event

/**
 * 播放加载事件
 */
data class PlayLoadingEvent(val winId: Int)
