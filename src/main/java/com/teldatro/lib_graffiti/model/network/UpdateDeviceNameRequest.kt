package com.teldatro.lib_graffiti.model.network

/**
 * 更新设备昵称请求
 */
data class UpdateDeviceNameRequest(
    var deviceinfoId: Int? = null,
    var deviceName: String? = null
)
