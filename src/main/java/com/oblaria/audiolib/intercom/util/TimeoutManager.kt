/*
 * Keeps at most one pending timeout: startTimeout cancels the previous one before posting a new
 * delayed Runnable to a main-looper Handler. onTimeout therefore runs on the main thread and only
 * for the latest call. cancelTimeout and release remove it if it has not fired yet.
 */
package com.oblaria.audiolib.intercom.util

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * 超时管理器
 * 使用 Handler 实现超时检测
 */
class TimeoutManager {

    companion object {
        private const val TAG = "TimeoutManager"
    }

    private val handler = Handler(Looper.getMainLooper())
    private var timeoutRunnable: Runnable? = null

    /**
     * 启动超时检测
     * @param timeoutMs 超时时间（毫秒）
     * @param operationName 操作名称（用于日志）
     * @param onTimeout 超时回调
     */
    fun startTimeout(timeoutMs: Long, operationName: String = "Operation", onTimeout: () -> Unit) {
        cancelTimeout()

        timeoutRunnable = Runnable {
            Log.w(TAG, "$operationName timeout after ${timeoutMs}ms")
            onTimeout()
        }

        handler.postDelayed(timeoutRunnable!!, timeoutMs)

        Log.d(TAG, "$operationName timeout set to ${timeoutMs}ms")
    }

    /**
     * 取消超时检测
     */
    fun cancelTimeout() {
        timeoutRunnable?.let {
            handler.removeCallbacks(it)
            // After the callback has fired the field still holds it, so a later cancel only clears
            // the field.
            timeoutRunnable = null
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        cancelTimeout()
    }
}
