package com.tuya.iotapp.device.bean

/**
 * A sub device (Zigbee) found under a gateway.
 */
data class SubDeviceBean(
    var id: String = "",
    var name: String = "",
    var productId: String = "",
    var category: String = "",
    var online: Boolean = false,
    var activeTime: Long = 0
)
