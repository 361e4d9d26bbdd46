package com.teldatro.lib_graffiti.model.network

/**
 * 子设备列表响应
 */
data class ZnwgChildListResponse(
    var deviceStatusId: Int,
    var needOlderVersions: Int? = null,
    var isError: Boolean? = null,
    var data: List<ZnwgChildDevice>? = null,
    var code: String? = null,
    var message: String? = null
)
