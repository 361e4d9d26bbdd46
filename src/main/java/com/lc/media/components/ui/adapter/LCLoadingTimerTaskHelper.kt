/*
 * Simulates loading progress on the main thread through a Handler. startLoading(0) raises progress
 * by a random 0 to 9 and posts a WHAT_LOADING message. Handling that message reports the value and
 * schedules the next step until progress reaches 99. With a positive sleepCount, it first posts
 * one WHAT_SLEEP message per second, counting down before loading resumes. stopLoading cancels all
 * pending messages and resets progress to 0.
 */
package com.lc.media.components.ui.adapter

import android.os.Handler
import android.os.Looper

/**
 * 描述: Loading 更新进度的定时器
 */
class LCLoadingTimerTaskHelper(
    private var callback: OnLoadingProgressChangeListener? = null
) {

    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            WHAT_LOADING -> {
                callback?.updateLoadingCountDown(msg.arg1)
                // 未达到99时继续更新进度
                if (msg.arg1 < 99) {
                    // Chains the next step, and once progress is 99 the chain ends with no further
                    // messages posted.
                    startLoading(0)
                }
            }

            WHAT_SLEEP -> {
                callback?.updateSleepCountDown(msg.arg1)
                // 执行更新
                startLoading(sleepCount)
            }
        }
        true
    }

    /**
     * Loading 进度 0~99
     */
    private var progress = 0

    /**
     * 剩余倒计时时间, 单位秒
     */
    private var sleepCount = 0

    /**
     * 停顿 sleepCount 秒，再更新Loading
     */
    fun startLoading(sleepCount: Int = 0) {
        // Trace for startLoading(3): messages carrying 3, 2 and 1 arrive one second apart, each
        // handled by calling back in here with the decremented count, and the call with 0 resumes
        // progress.
        this.sleepCount = sleepCount
        // <= 0 表示Loading
        if (sleepCount > 0) {
            // 休眠倒计时
            val msg = handler.obtainMessage()
            msg.what = WHAT_SLEEP
            msg.arg1 = this.sleepCount
            handler.sendMessageDelayed(msg, 1000)
            // 倒计时减一秒
            this.sleepCount--
            return
        }

        val random: Double = Math.random() * 10
        var addProgress = random.toInt()
        if (progress + addProgress >= 99) {
            progress = 99
        } else {
            progress += addProgress
        }

        // Loading
        val msg = handler.obtainMessage()
        msg.what = WHAT_LOADING
        msg.arg1 = progress
        // The delay is the same random value scaled to 0 to 999 ms, so larger jumps wait longer.
        handler.sendMessageDelayed(msg, (random * 100).toLong())
    }

    fun stopLoading() {
        progress = 0
        handler.removeCallbacksAndMessages(null)
    }

    fun onDestory() {
        stopLoading()
        callback = null
    }

    companion object {
        // 动画
        private const val WHAT_LOADING = 0x21
        // 暂停
        private const val WHAT_SLEEP = WHAT_LOADING + 1
    }

    interface OnLoadingProgressChangeListener {

        /**
         * @param progress 0 ~ 99 的进度
         */
        fun updateLoadingCountDown(progress: Int)

        /**
         * @param sleepCount 剩余休眠时间
         */
        fun updateSleepCountDown(sleepCount: Int)

    }

}
