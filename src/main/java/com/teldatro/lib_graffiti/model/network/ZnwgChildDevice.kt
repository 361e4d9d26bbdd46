package com.teldatro.lib_graffiti.model.network

/**
 * 子设备数据
 */
data class ZnwgChildDevice(
    var deviceStatusId: Int? = null,
    var deviceName: String? = null,
    var dtype: Int? = null,
    var deviceType: String? = null,
    var online: Int? = null,
    var childNum: Int? = 0,
    var temperature: Double? = null,
    var rssi: Double? = null,
    var oldId: Int? = null,
    var oldNikName: String? = null,
    var mac: String? = null
)
