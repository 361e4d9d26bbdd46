/*
 * Holds a process-wide offset between server time and the device clock so that watermark times can
 * follow the server. Until setServerTime receives a positive value the offset is 0 and
 * getCorrectedTime equals the device time. isExceedDiffThreshold reports whether the offset
 * exceeds one minute in either direction.
 */
package com.teldatro.lib_utils.video

import com.socks.library.KLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import kotlin.math.abs

object WaterTimeUtil {

    private const val TAG = "TimeUtil"
    // 时间差阈值，单位：毫秒（60秒）
    private const val DIFF_THRESHOLD = 60 * 1000
    // 时间偏差 (服务器时间 - 本地时间)
    private var serverTimeOffset = 0L

    @JvmStatic
    fun setServerTime(serverTime: Long) {
        KLog.i(TAG, "setServerTime input: $serverTime")
        // 服务器时间有效时才更新偏差
        if (serverTime > 0 ) {
            // Example: a server time 90,000 ms ahead of the device clock gives offset 90000, and
            // isExceedDiffThreshold returns true; 30,000 ms behind gives -30000 and false.
            serverTimeOffset = serverTime - System.currentTimeMillis()
            KLog.i(TAG, "setServerTime success. offset: $serverTimeOffset, current: ${System.currentTimeMillis()}")
        } else {
            KLog.w(TAG, "setServerTime ignored. serverTime <= 0")
        }
    }

    @JvmStatic
    fun isExceedDiffThreshold(): Boolean {
        return abs(serverTimeOffset) > DIFF_THRESHOLD
    }

    @JvmStatic
    fun getCorrectedTime(): Long {
        return System.currentTimeMillis() + serverTimeOffset
    }

    @JvmStatic
    fun getCorrectedTimeStr(pattern: String): String {
        // An invalid pattern makes SimpleDateFormat throw; the exception is caught and an empty
        // string is returned.
        return try {
            val time = getCorrectedTime()
            val str = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
            KLog.d(TAG, "getCorrectedTimeStr: $str, offset: $serverTimeOffset")
            str
        } catch (e: Exception) {
            KLog.e(TAG, "getCorrectedTimeStr error: ${e.message}")
            ""
        }
    }

    fun getCurrentTimeZoneString(): String {
        val tz: TimeZone = TimeZone.getDefault()
        val inDST: Boolean = tz.inDaylightTime(Date())
        val offsetInMillis: Int = (tz.rawOffset + if (inDST) tz.dstSavings else 0)
        val offsetInHours: Int = offsetInMillis / (1000 * 60 * 60)
        return String.format("UTC%s%d", if (offsetInHours >= 0) "+" else "-", abs(offsetInHours))
    }
}
