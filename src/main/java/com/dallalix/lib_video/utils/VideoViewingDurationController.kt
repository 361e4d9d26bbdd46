/*
 * Runs a callback on the main thread after a given number of minutes. start reads the minutes each
 * time it arms the timer, and it ignores a zero or negative value as well as repeat calls while
 * armed.
 */
package com.dallalix.lib_video.utils

import android.os.Handler
import android.os.Looper

class VideoViewingDurationController(
    private val durationMinutesProvider: () -> Int,
    private val onDurationReached: () -> Unit
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isRunning = false
    /**
     * isRunning stays true after this fires, so start does nothing until cancel is called.
     */
    private val timeoutRunnable = Runnable {
        onDurationReached.invoke()
    }

    fun start() {
        if (isRunning) {
            return
        }
        val videoViewingDuration = durationMinutesProvider.invoke()
        if (videoViewingDuration <= 0) {
            return
        }
        isRunning = true
        mainHandler.postDelayed(timeoutRunnable, videoViewingDuration * MINUTE_MILLIS)
    }

    fun cancel() {
        mainHandler.removeCallbacks(timeoutRunnable)
        isRunning = false
    }

    private companion object {
        const val MINUTE_MILLIS = 60_000L
    }
}
