package com.teldatro.lib_robot.busEvent

/**
 * 功能描述 退出登录成功事件
 */
data class OutLineSuccessEvent(
    val deviceId: Int = -200
)
