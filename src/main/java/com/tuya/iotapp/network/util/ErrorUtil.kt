package com.tuya.iotapp.network.util

/**
 * Error codes the IoT cloud layer reports itself (no answer from the cloud).
 */
object ErrorUtil {

    enum class CommonError(val errorCode: String, val errorMsg: String) {
        NETWORK_UNKNOWN("-1", "network unknown error"),
        IO_EXCEPTION("-2", "io exception"),
        READ_RESPONSE_TIMEOUT("-3", "read response timeout"),
        JSON_EXCEPTION("-4", "json parse exception")
    }
}
