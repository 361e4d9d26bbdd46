package com.teldatro.lib_robot.busEvent

/**
 * 功能描述 提交地图数据成功
 */
data class SubmitMapInfoSuccessEvent(
    val isSuccess: Boolean = true
)
