package com.teldatro.lib_store_home.model

/**
 * 业务数据
 */
data class BusinessData(
    var id: Int,
    var name: String
)
