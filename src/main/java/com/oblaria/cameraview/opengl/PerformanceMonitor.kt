/*
 * Measures how long each frame's processing takes and logs the results through KLog. A caller gets
 * a FrameTimer from startFrame, does the frame's work, then calls end(), which feeds the elapsed
 * time to recordFrameTime. recordFrameTime updates lifetime totals, a rolling queue of recent
 * times and a 30-frame window. Every 30 frames it logs a report, adds tips for WARNING or POOR
 * averages, and clears the window. Only the queue is a concurrent collection; the counters are
 * plain fields.
 */
package com.oblaria.cameraview.opengl

import android.os.SystemClock
import com.socks.library.KLog
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 性能监控器 - 实时监控性能指标
 * 支持实时FPS统计、性能警告和优化建议
 */
class PerformanceMonitor(
    private val tag: String = "PerformanceMonitor",
    private val targetFrameTimeMs: Long = 33 // 30fps
) {

    // 性能指标
    private var totalFrames = 0L
    /**
     * Counts frames strictly longer than targetFrameTimeMs, so with the default target a 33ms
     * frame is not counted but a 34ms one is.
     */
    private var droppedFrames = 0L
    private var totalProcessingTime = 0L
    /**
     * resetWindow clears these after every report, so they cover only frames since the last
     * report. With no frames recorded, getPerformanceReport returns Long.MAX_VALUE as the minimum.
     */
    private var minFrameTime = Long.MAX_VALUE
    private var maxFrameTime = 0L

    // 帧时间队列（用于计算移动平均）
    private val frameTimesQueue = ConcurrentLinkedQueue<Long>()
    /**
     * Bounds frameTimesQueue, so getCurrentFPS averages at most the last 60 frames rather than the
     * whole run.
     */
    private val maxQueueSize = 60 // 保留最近60帧的数据

    // 统计窗口
    private var windowStartTime = 0L
    private var windowFrameCount = 0
    private var windowTotalTime = 0L

    /**
     * 开始帧计时
     */
    fun startFrame(): FrameTimer {
        // The start time is stamped only when the window is empty, which is on the first frame
        // after construction, a report or reset.
        if (windowFrameCount == 0) {
            windowStartTime = SystemClock.elapsedRealtime()
        }
        return FrameTimer(this)
    }

    /**
     * 记录帧时间
     */
    internal fun recordFrameTime(timeMs: Long) {
        // 更新队列
        frameTimesQueue.offer(timeMs)
        // Each call adds one element, so removing the head once keeps the queue at 60 entries,
        // dropping the oldest.
        if (frameTimesQueue.size > maxQueueSize) {
            frameTimesQueue.poll()
        }

        // 更新统计
        totalFrames++
        totalProcessingTime += timeMs
        windowFrameCount++
        windowTotalTime += timeMs
        minFrameTime = minOf(minFrameTime, timeMs)
        maxFrameTime = maxOf(maxFrameTime, timeMs)

        // 检查是否超时（丢帧）
        if (timeMs > targetFrameTimeMs) {
            droppedFrames++
            KLog.w(tag, "⚠️ Frame took ${timeMs}ms (target: ${targetFrameTimeMs}ms)")
        }

        // 每30帧输出一次统计
        if (windowFrameCount >= 30) {
            outputStatistics()
            resetWindow()
        }
    }

    /**
     * 输出性能统计
     */
    private fun outputStatistics() {
        // Integer division truncates the average. For example, 30 frames totalling 905ms give an
        // average of 30ms, while the FPS line shows about 33.1.
        val avgTime = if (windowFrameCount > 0) windowTotalTime / windowFrameCount else 0L
        // The FPS is derived from summed processing time, not wall-clock time between frames, so
        // idle gaps between frames do not lower it.
        val currentFps = if (windowTotalTime > 0) windowFrameCount * 1000.0 / windowTotalTime else 0.0

        val level = getPerformanceLevel(avgTime)
        val levelEmoji = when (level) {
            PerformanceLevel.EXCELLENT -> "🚀"
            PerformanceLevel.GOOD -> "✅"
            PerformanceLevel.ACCEPTABLE -> "👍"
            PerformanceLevel.WARNING -> "⚠️"
            PerformanceLevel.POOR -> "❌"
        }

        KLog.i(tag, """
            ═══════════════════════════════════════════
            $levelEmoji 性能报告 - $level
            ───────────────────────────────────────────
            平均帧时间: ${avgTime}ms (目标: <${targetFrameTimeMs}ms)
            实际帧率:   ${String.format("%.1f", currentFps)} fps
            最小帧时间: ${minFrameTime}ms
            最大帧时间: ${maxFrameTime}ms
            总帧数:     $totalFrames
            丢帧数:     $droppedFrames (${getDroppedFramePercent()}%)
            ═══════════════════════════════════════════
        """.trimIndent())

        // 根据性能给出建议
        if (level == PerformanceLevel.WARNING || level == PerformanceLevel.POOR) {
            outputOptimizationTips(avgTime)
        }
    }

    /**
     * 重置窗口统计
     */
    private fun resetWindow() {
        windowFrameCount = 0
        windowTotalTime = 0L
        minFrameTime = Long.MAX_VALUE
        maxFrameTime = 0L
    }

    /**
     * 获取性能等级
     */
    private fun getPerformanceLevel(avgTimeMs: Long): PerformanceLevel {
        // These thresholds are fixed and ignore targetFrameTimeMs. For example, an average of 24ms
        // gives GOOD and 33ms gives POOR.
        return when {
            avgTimeMs < 20 -> PerformanceLevel.EXCELLENT
            avgTimeMs < 25 -> PerformanceLevel.GOOD
            avgTimeMs < 30 -> PerformanceLevel.ACCEPTABLE
            avgTimeMs < 33 -> PerformanceLevel.WARNING
            else -> PerformanceLevel.POOR
        }
    }

    /**
     * 获取丢帧百分比
     */
    private fun getDroppedFramePercent(): String {
        // Uses lifetime counters, unlike the window figures in the same report. For example, 3
        // dropped frames out of 120 gives "2.50".
        if (totalFrames > 0) {
            return String.format("%.2f", droppedFrames * 100.0 / totalFrames)
        }
        return "0.00"
    }

    /**
     * 输出优化建议
     */
    private fun outputOptimizationTips(avgTimeMs: Long) {
        val tips = mutableListOf<String>()

        // The first matching branch wins, so an average of 45ms gets only the second group of
        // tips. At 33ms or less nothing is added and nothing is logged.
        when {
            avgTimeMs > 50 -> {
                tips.add("🔴 严重性能问题！建议:")
                tips.add("   • 降低视频分辨率到 720p")
                tips.add("   • 降低帧率到 24fps")
                tips.add("   • 简化水印（只保留必要信息）")
            }
            avgTimeMs > 40 -> {
                tips.add("🟠 性能较差，建议:")
                tips.add("   • 降低视频分辨率")
                tips.add("   • 减少水印文字行数")
                tips.add("   • 使用更小的水印 Bitmap")
            }
            avgTimeMs > 33 -> {
                tips.add("🟡 性能临界，建议:")
                tips.add("   • 优化水印设计")
                tips.add("   • 检查是否有其他后台任务")
            }
        }

        if (tips.isNotEmpty()) {
            KLog.w(tag, tips.joinToString("\n"))
        }
    }

    /**
     * 获取当前平均帧时间
     */
    fun getAverageFrameTime(): Long {
        // A truncated lifetime average over all frames since construction or reset().
        return if (totalFrames > 0) totalProcessingTime / totalFrames else 0L
    }

    /**
     * 获取当前帧率
     */
    fun getCurrentFPS(): Double {
        // Copies the queue to a list before averaging, so the list does not change during the
        // calculation. For example, an average of 25ms gives 40.0 fps.
        val times = frameTimesQueue.toList()
        if (times.isEmpty()) return 0.0

        val avgTime = times.average()
        return if (avgTime > 0) 1000.0 / avgTime else 0.0
    }

    /**
     * 检查性能是否达标
     */
    fun isPerformanceOk(): Boolean {
        // The comparison is inclusive, so an average exactly equal to the target still passes.
        return getAverageFrameTime() <= targetFrameTimeMs
    }

    /**
     * 获取性能报告
     */
    fun getPerformanceReport(): PerformanceReport {
        // The average, level and meetsTarget use lifetime figures, while min and max come from the
        // current window and the FPS from the rolling queue.
        val avgTime = getAverageFrameTime()
        return PerformanceReport(
            totalFrames = totalFrames,
            droppedFrames = droppedFrames,
            averageFrameTimeMs = avgTime,
            minFrameTimeMs = minFrameTime,
            maxFrameTimeMs = maxFrameTime,
            currentFPS = getCurrentFPS(),
            performanceLevel = getPerformanceLevel(avgTime),
            meetsTarget = avgTime <= targetFrameTimeMs
        )
    }

    /**
     * 重置所有统计
     */
    fun reset() {
        // windowStartTime is not cleared here, but because windowFrameCount becomes 0, the next
        // startFrame sets it again.
        frameTimesQueue.clear()
        totalFrames = 0L
        droppedFrames = 0L
        totalProcessingTime = 0L
        windowFrameCount = 0
        windowTotalTime = 0L
        minFrameTime = Long.MAX_VALUE
        maxFrameTime = 0L
    }

    /**
     * 性能等级
     */
    enum class PerformanceLevel {
        EXCELLENT,  // < 20ms, >50fps
        GOOD,       // < 25ms, >40fps
        ACCEPTABLE, // < 30ms, >33fps
        WARNING,    // < 33ms, >30fps
        POOR        // >= 33ms, <30fps
    }

    /**
     * 帧计时器
     */
    class FrameTimer(private val monitor: PerformanceMonitor) {
        /**
         * The start time is taken when the timer is constructed, which is inside startFrame.
         * elapsedRealtime is monotonic, so clock changes do not distort it.
         */
        private val startTime = SystemClock.elapsedRealtime()

        /**
         * 结束计时
         */
        fun end(): Long {
            // Each call records a frame, so calling end() twice on one timer counts two frames.
            val elapsed = SystemClock.elapsedRealtime() - startTime
            monitor.recordFrameTime(elapsed)
            return elapsed
        }
    }

    /**
     * 性能报告
     */
    data class PerformanceReport(
        val totalFrames: Long,
        val droppedFrames: Long,
        val averageFrameTimeMs: Long,
        val minFrameTimeMs: Long,
        val maxFrameTimeMs: Long,
        val currentFPS: Double,
        val performanceLevel: PerformanceLevel,
        val meetsTarget: Boolean
    ) {
        /**
         * With zero frames the dropped percentage prints "0" here, whereas getDroppedFramePercent
         * prints "0.00".
         */
        fun toReadableString(): String = """
            Performance Report:
            - Total Frames: $totalFrames
            - Dropped Frames: $droppedFrames (${if (totalFrames > 0) String.format("%.2f", droppedFrames * 100.0 / totalFrames) else "0"}%)
            - Avg Frame Time: ${averageFrameTimeMs}ms
            - Min/Max: ${minFrameTimeMs}ms / ${maxFrameTimeMs}ms
            - Current FPS: ${String.format("%.1f", currentFPS)}
            - Performance: $performanceLevel
            - Meets Target: ${if (meetsTarget) "✅" else "❌"}
        """.trimIndent()
    }
}
