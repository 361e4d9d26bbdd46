/*
 * Editable device binding record with a no-argument default.
 */
package com.teldatro.model.video

/**
 * 设备绑定信息
 */
data class DeviceBindInfo(
    /**
     * 设备所属组织Id
     */
    var devId: Int,
    /**
     * 设备mac地址
     */
    var mac: String,
    /**
     * 设备名称
     */
    var name: String
) {
    /**
     * Defaults: devId 0, empty mac and name.
     */
    constructor() : this(0, "", "")
}
