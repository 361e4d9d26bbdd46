package com.teldatro.lib_robot.busEvent

/**
 * 功能描述 调控音视频事件
 */
data class VideoControlEvent(
    val lineSpeed: Float,
    val radSpeed: Float,
    val cmdAngle: String,
    val controlModel: Boolean = true,
)
