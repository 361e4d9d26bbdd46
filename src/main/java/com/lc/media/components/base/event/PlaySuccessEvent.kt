package com.lc.media.components.base.event

/**
 * 播放成功事件
 */
data class PlaySuccessEvent(val winId: Int)
