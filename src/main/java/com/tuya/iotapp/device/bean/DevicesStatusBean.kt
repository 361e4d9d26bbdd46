/*
 * Pairs a device id with its list of status code and value entries.
 */
package com.tuya.iotapp.device.bean

import java.io.Serializable

data class DevicesStatusBean(
    var id: String = "",
    var status:MutableList<DeviceStatusBean> = mutableListOf(),
):Serializable
