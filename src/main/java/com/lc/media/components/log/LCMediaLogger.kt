/*
 * Writes to Android Logcat, filtered by a global level, and splits long messages into chunks.
 */
package com.lc.media.components.log

import android.util.Log

object LCMediaLogger {
    var logLevel = -1

    internal fun log(logLevel: Int, tag: String, content: String) {
        // Drops the message unless the configured level is at least the message's level, so the
        // default of -1 drops every message.
        if (this.logLevel < logLevel)
            return
        // Levels outside 0 to 6 match no branch and are not written.
        when (logLevel) {
            0, 1 -> {
                log(tag, content) { t, c ->
                    Log.e(t, c)
                }
            }
            2 -> {
                log(tag, content) { t, c ->
                    Log.w(t, c)
                }
            }
            3 -> {
                log(tag, content) { t, c ->
                    Log.i(t, c)
                }
            }
            4 -> {
                log(tag, content) { t, c ->
                    Log.d(t, c)
                }
            }
            5, 6 -> {
                log(tag, content) { t, c ->
                    Log.v(t, c)
                }
            }
        }
    }

    private fun log(tag: String, message: String, func: (tag: String, content: String) -> Unit) {
        var content = message
        // For example, a 40-character tag gives 1961, so a 5000-character message goes out as
        // chunks of 1961, 1961 and 1078 characters.
        val maxLength = 2001 - tag.length
        while (content.length > maxLength) {
            func(tag, content.substring(0, maxLength))
            content = content.substring(maxLength)
        }
        func(tag, content)
    }


    /**
     * 是否打开代码日志
     */
    fun isLogOpen(): Boolean {
        return logLevel > 0
    }
}
