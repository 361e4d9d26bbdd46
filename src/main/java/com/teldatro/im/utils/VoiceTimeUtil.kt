/*
 * Formats a voice length in seconds as mm:ss, e.g. 7 → 00:07, 42 → 00:42, 60 → 01:00.
 */
package com.teldatro.im.utils

object VoiceTimeUtil {
    @JvmStatic
    fun getTime(duration: Int): String {
        var duration = duration
        var s = ""
        if (duration == 60) {
            s = "01:00"
        } else if (duration < 60 && duration >= 10) {
            s = "00:$duration"
        } else {
            s = "00:0$duration"
        }
        return s
    }
}
