package com.tuya.iotapp.activator.bean

/**
 * A device the cloud registered during activation.
 */
data class SuccessDeviceBean(
    var id: String = "",
    var name: String = "",
    var productId: String = "",
    var category: String = "",
    var ip: String = "",
    var uuid: String = ""
)
