/*
 * Mutable holder that links a sensor MAC and device type to a master device id; every field may
 * stay null.
 */
package com.teldatro.lib_graffiti.model.network

data class RegistWsdcgqRequest (
    var masterDevId : Int? = null,  //主设备id
    var childMac: String? = null,   //传感器mac地址
    var deviceType: String? = null  //子设备类型
)
