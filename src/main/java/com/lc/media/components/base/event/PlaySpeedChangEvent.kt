package com.lc.media.components.base.event

/**
 * 速度改变事件
 */
data class PlaySpeedChangEvent(val winId: Int, val oSpeed: Float, val nSpeed: Float)
