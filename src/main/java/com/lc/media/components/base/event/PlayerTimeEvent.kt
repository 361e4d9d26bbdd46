package com.lc.media.components.base.event

/**
 * 时间更新事件
 */
data class PlayerTimeEvent(val winId: Int, val time: Long)
