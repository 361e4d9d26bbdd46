/*
 * Mutable, nullable holder for a device status id, a switch flag and a type.
 */
package com.teldatro.lib_graffiti.model.network

data class ToggleSwitchRequest (
    var deviceStatusId : Int? = null, //设备的id
    var flag : Int? = null,  //开关状态
    var type : Int? = null   //类型
)
