/*
 * Describes one device that failed, with its error code and message, all fields defaulting empty.
 */
package com.tuya.iotapp.activator.bean

data class ErrorDeviceBean(
    var id: String = "",
    var errorCode: String = "",
    var errorMsg: String = "",
    var name: String = ""
)
