/*
 * Mutable holder for store name, device name and device model, each nullable.
 */
package com.teldatro.model.goodsmark

data class VeriModelBean(
    var storeName:String?,
    var deviceName:String?,
    var deviceModel:String?
)
