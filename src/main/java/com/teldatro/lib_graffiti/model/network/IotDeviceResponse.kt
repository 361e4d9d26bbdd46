package com.teldatro.lib_graffiti.model.network

/**
 * 设备列表响应 (/iot/getDepIotList, /iot/getWgChildList): the devices of a department or of a gateway.
 */
data class IotDeviceResponse(
    var isError: Boolean = false,
    var data: List<IotDeviceVo> = emptyList(),
    var code: String? = null,
    var message: String? = null,
    var requestId: String? = null
)
