package com.teldatro.lib_graffiti.model

/**
 * 空气开关总体统计数据
 * 用于存储空气开关设备的总体数据指标
 */
data class AirSwitchSummary(
    val totalElectric: Double?,  // 总电量
    val totalPower: Double?,     // 总功率
    val temperature: Double,     // 温度
    val switchState: Boolean     // 开关状态 (重合闸状态为1时为true)
)
