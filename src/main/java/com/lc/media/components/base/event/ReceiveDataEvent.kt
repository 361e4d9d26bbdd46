package com.lc.media.components.base.event

/**
 * 接收到数据事件
 */
data class ReceiveDataEvent(val winId: Int, val len: Int)
