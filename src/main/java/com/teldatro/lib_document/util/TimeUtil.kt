package com.teldatro.lib_document.util

import java.util.Locale

/**
 * A play position in milliseconds as "mm:ss", or "h:mm:ss" from one hour on. An unknown
 * (negative, e.g. C.TIME_UNSET) time shows as "00:00".
 */
fun stringForTime2(timeMs: Long): String {
    if (timeMs <= 0) {
        return "00:00"
    }
    val totalSeconds = timeMs / 1000
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    val hours = totalSeconds / 3600
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }
}

/**
 * The same text for a position held as a Long.
 */
@JvmName("stringForTime2Of")
fun Long.stringForTime2(): String = stringForTime2(this)
