package com.teldatro.lib_patrol_shop.event

/**
 * 原生与 Flutter 数据同步事件
 *
 * @param dataType 数据类型标识
 * @param data 具体数据, 使用 Any 类型以支持灵活传递
 */
data class PatrolDataSyncEvent(
    val dataType: String,  // 数据类型标识
    val data: Any?         // 实际数据
)
