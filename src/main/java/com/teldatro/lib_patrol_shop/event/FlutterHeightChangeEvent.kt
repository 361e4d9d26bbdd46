package com.teldatro.lib_patrol_shop.event

/**
 * Flutter端高度变化事件
 * 用于通知Android端Flutter应用的高度变化
 */
data class FlutterHeightChangeEvent(
    val height: Float,
    val isCollapsed: Boolean
)
