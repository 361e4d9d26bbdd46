/*
 * Times named stages by stamping SystemClock.elapsedRealtime() into per-name records kept in a
 * ConcurrentHashMap. recordStart must come before recordEnd for the same name: it clears the end
 * stamp and counts a run, and recordEnd stamps the end only while that run is open. Each record
 * holds just the latest run, so elapsed is not cumulative while count is. Finishing a run can
 * trigger a statistics dump, at most once every 5 seconds, listing each node and each stage's
 * share of the TotalStart node.
 */
package com.oblaria.audiolib.intercom.util

import android.os.SystemClock
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * 性能监控工具
 * 统计各个操作的耗时，用于分析优化效果
 */
class PerformanceMonitor {

    /**
     * Any string works as a node name; these constants are the ones logStatistics breaks down
     * against TotalStart.
     */
    companion object {
        private const val TAG = "PerformanceMonitor"

        // 统计点名称
        const val NODE_CONNECTION = "Connection"
        const val NODE_HANDSHAKE = "Handshake"
        const val NODE_AUDIO_INIT = "AudioInit"
        const val NODE_PROCESSOR_START = "ProcessorStart"
        const val NODE_TOTAL_START = "TotalStart"
    }

    // 时间记录
    private val timeRecords = ConcurrentHashMap<String, TimeRecord>()

    // 是否启用
    private var enabled = true

    // 上次日志输出时间
    private var lastLogTime = 0L

    /**
     * 记录开始时间
     */
    fun recordStart(node: String) {
        if (!enabled) return

        val record = timeRecords.getOrPut(node) { TimeRecord() }
        record.startTime = SystemClock.elapsedRealtime()
        record.endTime = 0L
        // count grows on every start, including one that restarts a run that was never ended.
        record.count++

        Log.d(TAG, "[$node] Start")
    }

    /**
     * 记录结束时间
     */
    fun recordEnd(node: String) {
        if (!enabled) return

        val record = timeRecords[node]
        // A missing record or an already ended run is rejected, so a second recordEnd keeps the
        // first end stamp.
        if (record == null || !record.isRunning) {
            Log.w(TAG, "[$node] No start record found")
            return
        }

        record.endTime = SystemClock.elapsedRealtime()

        val elapsed = record.elapsed
        Log.d(TAG, "[$node] End, elapsed: ${elapsed}ms")

        // 定期输出统计日志
        maybeLogStatistics()
    }

    /**
     * 获取某个节点的耗时
     */
    fun getElapsed(node: String): Long {
        // Returns 0 for unknown nodes and for runs still open, because elapsed needs endTime to be
        // after startTime.
        return timeRecords[node]?.elapsed ?: 0
    }

    /**
     * 获取某个节点的执行次数
     */
    fun getCount(node: String): Int {
        return timeRecords[node]?.count ?: 0
    }

    /**
     * 检查节点是否在运行
     */
    fun isRunning(node: String): Boolean {
        return timeRecords[node]?.isRunning ?: false
    }

    /**
     * 重置某个节点
     */
    fun reset(node: String) {
        timeRecords.remove(node)
    }

    /**
     * 重置所有节点
     */
    fun resetAll() {
        timeRecords.clear()
        // With lastLogTime at 0 the 5-second gap check measures from boot time again.
        lastLogTime = 0L
    }

    /**
     * 启用/禁用监控
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * 定期输出统计日志
     */
    private fun maybeLogStatistics() {
        val now = SystemClock.elapsedRealtime()
        if (now - lastLogTime < 5000) {
            return // 5秒输出一次
        }

        lastLogTime = now
        logStatistics()
    }

    /**
     * 输出统计日志
     */
    fun logStatistics() {
        if (!enabled || timeRecords.isEmpty()) return

        val sb = StringBuilder()
        sb.append("\n========== Performance Statistics ==========\n")

        // Nodes with no finished run (elapsed 0) are left out of the table.
        timeRecords.forEach { (node, record) ->
            if (record.elapsed > 0) {
                sb.append(String.format("%-20s: %5d ms (count: %d)\n", node, record.elapsed, record.count))
            }
        }

        // 计算总耗时
        val totalStart = getElapsed(NODE_TOTAL_START)
        if (totalStart > 0) {
            sb.append("--------------------------------------------\n")
            sb.append(String.format("Total Start Time    : %5d ms\n", totalStart))

            // 计算各阶段占比
            val connection = getElapsed(NODE_CONNECTION)
            val handshake = getElapsed(NODE_HANDSHAKE)
            val audioInit = getElapsed(NODE_AUDIO_INIT)
            val processor = getElapsed(NODE_PROCESSOR_START)

            // Shares are of TotalStart's own elapsed time: a 200 ms Connection inside an 800 ms
            // TotalStart prints 25.0%. A stage is printed only when it has a finished run.
            if (connection > 0) {
                sb.append(String.format("  - Connection       : %5d ms (%3.1f%%)\n",
                    connection, connection * 100.0 / totalStart))
            }
            if (handshake > 0) {
                sb.append(String.format("  - Handshake        : %5d ms (%3.1f%%)\n",
                    handshake, handshake * 100.0 / totalStart))
            }
            if (audioInit > 0) {
                sb.append(String.format("  - Audio Init       : %5d ms (%3.1f%%)\n",
                    audioInit, audioInit * 100.0 / totalStart))
            }
            if (processor > 0) {
                sb.append(String.format("  - Processor Start  : %5d ms (%3.1f%%)\n",
                    processor, processor * 100.0 / totalStart))
            }
        }

        sb.append("============================================\n")
        Log.i(TAG, sb.toString())
    }

    /**
     * 获取性能报告（Map格式）
     */
    fun getPerformanceReport(): Map<String, Long> {
        val report = mutableMapOf<String, Long>()
        // Copies into a new map, so later timing does not change the returned report; open runs
        // appear as 0.
        timeRecords.forEach { (node, record) ->
            report[node] = record.elapsed
        }
        return report
    }

    /**
     * 时间记录
     */
    private data class TimeRecord(
        var startTime: Long = 0L,
        var endTime: Long = 0L,
        var count: Int = 0
    ) {
        val elapsed: Long
            get() = if (endTime > startTime) {
                endTime - startTime
            } else {
                0L
            }

        /**
         * Open means started and not yet ended; startTime 0 marks a record that was never started.
         */
        val isRunning: Boolean
            get() = startTime > 0 && endTime == 0L
    }
}
