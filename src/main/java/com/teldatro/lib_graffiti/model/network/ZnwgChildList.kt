/*
 * Converts child-device records from the network response into DeviceBean.Infor models, one per
 * record; a null list gives an empty list.
 */
package com.teldatro.lib_graffiti.model.network

import com.teldatro.model.DeviceBean

fun ZnwgChildDevice.toDeviceInfo(): DeviceBean.Infor {
    return DeviceBean.Infor().apply {
        this.id = oldId ?: 0
        this.deviceId = oldId.toString()
        this.niceName = deviceName
        this.categoryName = deviceType
        this@toDeviceInfo.dtype = dtype?:0
        // True only when the raw value is exactly 1, so null or 0 both give false.
        this.online = 1 == this@toDeviceInfo.online
        this.rssi = this@toDeviceInfo.rssi?:0.0
        this.ip = mac
        // Only these two device types get the category "wsdcg"; any other type keeps whatever
        // category Infor already holds.
        if (deviceType=="MHO-C121"||deviceType=="MOT-U202"){
            this.category = "wsdcg"
        }
    }
}

fun List<ZnwgChildDevice>?.toDeviceInfoList(): List<DeviceBean.Infor> {
    return this?.map { it.toDeviceInfo() } ?: emptyList()
}
