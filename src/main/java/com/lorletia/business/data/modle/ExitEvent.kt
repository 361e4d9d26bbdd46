/*
 * Holds one error report: message, code and source are set after construction, while the timestamp
 * and device details are captured when the object is built, and toLogString joins them with the
 * cached user into one multi-line log block.
 */
package com.lorletia.business.data.modle

import android.os.Build
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExitEvent(
    var data: BDMessage?
) {
    var errorMsg: String? = null
    var errorCode: String? = null
    var errorFrom: String? = null


    /**
     * Fixed at construction, so it records when the event was created, not when it is logged.
     */
    val timestamp: String = SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss.SSS",
        Locale.getDefault()
    ).format(Date())

    val deviceInfo: Map<String, String> = mapOf(
        "manufacturer" to Build.MANUFACTURER,
        "model" to Build.MODEL,
        "os_version" to Build.VERSION.RELEASE,
        "app_version" to "5.51.01",
        "device_id" to DeviceUtils.getDeviceIdNew()
    )

    // 格式化为日志字符串
    fun toLogString(): String {
        // A cached token shows only as ***, so its value never reaches the log.
        return """
        |====== ERROR EVENT ======
        |Time: $timestamp
        |Token: ${LoginUtils.getCachedUserToken()?.let { "***" } ?: "null"}
        |User: ${LoginUtils.getCachedUser()?.userName ?: "null" }
        |Error Message: ${errorMsg ?: "null"}
        |Error Code: ${errorCode ?: "null"}
        |Error From: ${errorFrom ?: "null"}
        |Device Info: ${deviceInfo.entries.joinToString { "${it.key}=${it.value}" }}
        |BDMessage: ${data?.description ?: "null"}
        |=========================
        """.trimMargin()
    }
}
