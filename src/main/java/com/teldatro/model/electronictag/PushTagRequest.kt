package com.teldatro.model.electronictag

/**
 * 电子标签控制请求
 */

data class PushTagRequest(
    var userId: String,
    var storeId: String,
    var sid: String,
    var pricetagInfoIdArr: String,
    var coorInfoId: String
)
