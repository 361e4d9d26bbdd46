/*
 * Estimates stream speed. onReceiveData adds up received bytes, while a java.util.Timer task runs
 * every period. That task shifts a four-slot window of per-period byte counts and averages it into
 * KB per period, then posts the result to the callback on the main thread.
 * startCalculateStreamSpeed always resets the counters before scheduling, and
 * stopCalculateStreamSpeed or onDestory ends sampling.
 */
package com.lc.media.components.ui.adapter

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.lc.media.components.log.LCMediaLogger
import java.util.Timer
import java.util.TimerTask

/**
 * 描述: 用来每秒统计播放流速
 */
class StaticsTimerTaskHelper (
    private val callback: UpdateStaticsCallback? = null,
    private val period: Long = 1000
){

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private val handler = Handler(Looper.getMainLooper())

    // 总共收到的字节数
    private var nTotalBytes: Long = 0
    // 上次统计时的总字节数
    private var nLastBytes: Long = 0
    // 统计最近四个周期的数据，最近一个周期没有播放流则速度为0
    private val nLastBytesPerSecond = LongArray(STATICS_SECONDS)

    /**
     * KB为单位
     */
    private var speed = 0f

    /**
     * 开始计算
     */
    fun startCalculateStreamSpeed() {
        // Stops any earlier timer and zeroes the counters first, so a repeated start replaces the
        // running task; a non-positive period then throws before anything is scheduled.
        stopCalculateStreamSpeed()
        if (period <= 0) {
            throw RuntimeException("period must be greater than 0")
        }
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                // 复制到前三个元素数据
                System.arraycopy(nLastBytesPerSecond, 1, nLastBytesPerSecond, 0, nLastBytesPerSecond.size - 1)
                // 把本周期收到的字节数保存至最后一个数据
                nLastBytesPerSecond[nLastBytesPerSecond.size - 1] = nTotalBytes - nLastBytes
                LCMediaLogger.log(Log.INFO, "pingping", "${this@StaticsTimerTaskHelper.hashCode()}  startCalculateStreamSpeed nTotalBytes:${nTotalBytes}  nLastBytes:$nLastBytes")
                // 计算网速
                var nLastTotal = 0
                // A zero latest slot forces the speed to 0 even if older slots hold bytes.
                // Example: slots 1024, 2048, 0, 4096 sum to 7168, giving 7168 / 1024 / 4 = 1.75.
                if (nLastBytesPerSecond[nLastBytesPerSecond.size - 1] > 0) {
                    // 计算平均值
                    for (s in nLastBytesPerSecond) {
                        nLastTotal += s.toInt()
                    }
                }
                nLastBytes = nTotalBytes
                speed = (nLastTotal / 1024f) / STATICS_SECONDS
                LCMediaLogger.log(Log.INFO, "pingping", "${this@StaticsTimerTaskHelper.hashCode()}  startCalculateStreamSpeed speed:$speed  nLastTotal:$nLastTotal")
                if (speed <= 0) {
                    speed = 0F
                }
                handler.post {
                    callback?.updateStaticsSpeed(speed)
                }
            }
        }
        timerTask = task
        // A delay of 0 runs the first sample at once, which usually records 0 bytes because the
        // counters were just reset.
        timer?.schedule(task, 0, this.period)
    }

    /**
     * 停止计算
     */
    fun stopCalculateStreamSpeed() {
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
        nTotalBytes = 0
        nLastBytes = 0
        // Clears each of the STATICS_SECONDS slots by index.
        nLastBytesPerSecond[0] = 0
        nLastBytesPerSecond[1] = 0
        nLastBytesPerSecond[2] = 0
        nLastBytesPerSecond[3] = 0
        speed = 0f
    }

    fun onReceiveData(len: Int) {
        nTotalBytes += len
        LCMediaLogger.log(Log.INFO, "pingping", "${hashCode()}  onReceiveData:${len}  nTotalBytes:$nTotalBytes")
    }


    fun onDestory() {
        stopCalculateStreamSpeed()
        // Also drops speed updates already posted to the main thread.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val STATICS_SECONDS = 4
    }

    interface UpdateStaticsCallback {
        fun updateStaticsSpeed(streamRate: Float)
    }
}
