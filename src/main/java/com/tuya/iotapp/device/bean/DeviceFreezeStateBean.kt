package com.tuya.iotapp.device.bean

/**
 * 设备冻结状态
 */
data class DeviceFreezeStateBean(
    var state: Int = 0,
)
