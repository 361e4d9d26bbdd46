package com.teldatro.lib_robot.busEvent

/**
 * 功能描述 添加地图事件
 */
data class CreateMapEvent(
    val mapName: String? =null
)
