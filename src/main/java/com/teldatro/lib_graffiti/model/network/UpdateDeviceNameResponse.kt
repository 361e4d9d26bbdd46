package com.teldatro.lib_graffiti.model.network

/**
 * 更新设备昵称响应
 */
data class UpdateDeviceNameResponse(
    val isError: Boolean? = false,
    val data: Boolean? = null,
    val code: String? = null,
    val message: String? = null,
    val requestId: String? = null,
    val _moudle_: String? = null
)
