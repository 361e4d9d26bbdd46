package com.teldatro.lib_patrol_shop.business

/**
 * 位置验证结果
 */
data class LocationResult(
    val distance: Int,                           // 距离（米）
    val isInRange: Boolean,                      // 是否在范围内
    val isEnabled: Int,                          // 是否启用：-1=无效
    val latitude: Double = 0.0,                  // 纬度
    val longitude: Double = 0.0,                 // 经度
    val address: String? = null,                 // 地址
    val errorMessage: String? = null             // 错误信息
)
