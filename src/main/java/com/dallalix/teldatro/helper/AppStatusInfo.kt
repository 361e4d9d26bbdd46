package com.dallalix.teldatro.helper

import java.io.Serializable

/**
 * 数据类：应用状态信息
 * 用于记录应用的运行状态和启动信息
 */
data class AppStatusInfo(
    val isRunning: Boolean,        // 应用是否正在运行
    val startTime: Long,           // 应用启动时间戳
    val deviceInfo: String,        // 设备信息
    val androidVersion: String,    // Android版本
    val manufacturer: String       // 设备制造商
) : Serializable
