/*
 * Device status record whose nullable properties all start as null and are set after creation;
 * dtype marks a pole host or probe.
 */
package com.teldatro.lib_graffiti.model.network

class IotDeviceVo {
    var deviceStatusId // 主键ID
            : Int? = null

    // 设备名称
    var deviceName: String? = null

    // 1杆主，2探头
    var dtype: Int? = null

    // 设备型号
    var deviceType: String? = null

    // 网络在线状态
    var online: Int? = null

    // 下属探针数量
    var childNum: Int? = null

    // 探针温度
    var temperature: Double? = null

    // 探针信号强度
    var rssi: Double? = null

    // 老数据唯一ID
    var oldId: Int? = null

    // 老数据备注
    var oldNikName: String? = null
    /**
     * Unlike its neighbours, mac has no describing comment and keeps null until assigned.
     */
    var mac: String? = null
}
