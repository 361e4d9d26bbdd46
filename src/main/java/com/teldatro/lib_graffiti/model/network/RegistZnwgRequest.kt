package com.teldatro.lib_graffiti.model.network

/**
 * All fields default to null; nothing here checks that any field is set.
 */
data class RegistZnwgRequest (
    var depId: Int? = null, //部门ID
    var mac: String? = null,  //设备参数
    var deviceType: String? = null, //设备类型
    var platformId: Int? = null,  //平台id
    var passwd: String? = null,  //密码
    var deviceName: String? = null, //设备名称
    var areaId: Int? = null //区域id
)
