/*
 * Groups three unrelated helpers: a random string built from digits and lowercase letters, a URL
 * query parser, and a toast throttle. The throttle keeps one timestamp shared by every caller.
 */
package com.teldatro.lib_robot.utils

import android.content.Context

import com.teldatro.utils.ToastUtil

import java.util.Random

object Utils {
    private const val CLICK_INTERVAL = 3000L

    fun getRandomString(length: Int): String {
        val allowedChars = "0123456789abcdefghijklmnopqrstuvwxyz"
        val random = Random()
        val builder = StringBuilder(length)
        for (i in 0 until length) {
            builder.append(allowedChars[random.nextInt(allowedChars.length)])
        }
        return builder.toString()
    }

    /**
     * Takes the text after the first '?', splits it on '&', and splits each pair at its first '='.
     * A key without '=' maps to an empty value, and a repeated key keeps its last value. For
     * example, "a?x=1&y&x=2" gives {x=2, y=}.
     */
    fun getQueryParams(url: String): Map<String, String> =
        url
            .substringAfter("?", "")
            .split("&")
            .filter { it.isNotEmpty() }
            .map { it.split("=", limit = 2) }
            .associate { it[0] to it.getOrElse(1) { "" } }

    private var lastClickTime: Long = 0

    fun slowToast(content: String, context: Context) {
        // Any call within 3000 ms of the last shown toast is dropped, whatever its content or
        // context.
        if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        ToastUtil.showToast(context, content)
    }
}
