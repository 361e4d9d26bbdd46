/*
 * Abstract base for cover adapters that keeps one holder per int key in coverHolders, and each
 * holder carries up to three timer helpers. onDestory stops those helpers before clearing the map.
 * The companion formats millisecond durations as minutes:seconds.
 */
package com.lc.media.components.ui.adapter

import android.util.SparseArray
import android.view.View

/**
 * 描述: 播放器封面适配器
 */

abstract class LCCoverViewAdapter<T : LCCoverViewAdapter.LCCoverHolder> : CoverViewAdapter {

    open class LCCoverHolder(val itemView: View){
        // 录制定时任务
        var recordTimerTask: RecordTimerTaskHelper? = null
        // 加载任务
        var loadingTask: LCLoadingTimerTaskHelper? = null
        // 统计定时任务，每秒钟统计一次流量速度
        var staticsTask: StaticsTimerTaskHelper? = null
    }

    val coverHolders = SparseArray<T>()

    /**
     * Walks the entries by index through valueAt because SparseArray keys are sparse, and stops
     * each helper's handler or timer before the holders are dropped.
     */
    open fun onDestory() {
        // 停止所有执行中的任务
        for (i in 0..< coverHolders.size()) {
            coverHolders.valueAt(i).recordTimerTask?.onDestory()
            coverHolders.valueAt(i).loadingTask?.onDestory()
            coverHolders.valueAt(i).staticsTask?.onDestory()
        }
        coverHolders.clear()
    }

    companion object {
        /**
         * 格式化 ms 时长为 00:00的格式
         */
        fun format(time: Long): String {
            // Example: 125000 ms gives m = 2 and s = 5, so "02:05". Minutes are not capped, so
            // 6000000 ms gives "100:00".
            val M_S = 60 * 1000L
            // 分钟
            val m = time / M_S
            // 秒
            val s = (time - m * M_S) / 1000

            val sbTime = if (m < 10) StringBuilder("0") else StringBuilder("")
            sbTime.append(m).append(":")

            sbTime.append(if (s < 10) "0" else "")
            sbTime.append(s)
            return sbTime.toString()
        }
    }
}
