package com.teldatro.utils

/**
 * Base64 text of raw bytes on a single line (no wrapping), as sent over the robot's data channels.
 */
object Base64 {

    /**
     * Null bytes give null.
     */
    @JvmStatic
    fun encode(data: ByteArray?): String? {
        if (data == null) return null
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP)
    }
}
