/*
 * Runs a callback once, after a delay, on the thread of the given Handler. A java.util.Timer
 * thread only posts the callback to that Handler.
 */
package com.lc.media.components.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lc.media.components.log.LCMediaLogger
import java.util.Timer
import java.util.TimerTask

/**
 * 实现定时器
 */
class LCTimerTask(private val handler: Handler) {
    companion object {
        private const val TAG = "LCTimerTask"
    }
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    /**
     * 开始计时
     *
     * @param delay 延迟时间，单位MS
     */
    fun startTimer(delay: Long, func:()->Unit) {
        // Starting again cancels any pending timer first, so it is replaced.
        stopTimer()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // This runs on the Timer's own thread, so the logged value is false.
                LCMediaLogger.log(Log.INFO, TAG, (Looper.getMainLooper() == Looper.myLooper()).toString())
                handler.post {
                    func.invoke()
                }
            }
        }
        timerTask = task
        timer?.schedule(task, delay)
    }

    /**
     * 停止计时
     */
    fun stopTimer() {
        LCMediaLogger.log(Log.INFO, TAG, "stopTimer")
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }
    fun onDestory() {
        stopTimer()
        // This also removes posted callbacks that have not yet run. Passing null clears every
        // callback and message on this Handler.
        handler.removeCallbacksAndMessages(null)
    }
}
