package com.tuya.iotapp.network.response

/**
 * The IoT cloud's answer envelope: code and msg on failure, result on success, t the server time.
 */
data class BizResponse(
    var code: Int = 0,
    var msg: String? = null,
    var success: Boolean = false,
    var result: Any? = null,
    var t: Long = 0
)
