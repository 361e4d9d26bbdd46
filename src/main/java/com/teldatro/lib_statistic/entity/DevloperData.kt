package com.teldatro.lib_statistic.entity

/**
 * @Description: 密钥对象
 */
class DevloperData(
    val appKey: String
)
