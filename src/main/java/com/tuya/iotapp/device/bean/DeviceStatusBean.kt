package com.tuya.iotapp.device.bean

import java.io.Serializable

/**
 * 设备状态信息
 */
data class DeviceStatusBean(
    var code: String = "",//功能点或状态点dpCode
    var value: Any = "",//属性值
) : Serializable
