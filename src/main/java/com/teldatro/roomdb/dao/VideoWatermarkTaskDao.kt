/*
 * Runs a queue of video watermark tasks in the video_watermark_task table through raw queries
 * handed to BaseDao helpers. Status 0 means pending, 1 processing and 2 completed: the queue
 * readers return status 0 or 1 rows oldest first, updateTaskStatus stamps completeTime only on
 * moving to 2, and cleanup deletes status-2 rows whose completeTime falls before a cutoff. Lookups
 * by task or user return the newest rows first, and isAllTasksCompleted checks whether any row for
 * a task is still status 0 or 1.
 */
package com.teldatro.roomdb.dao

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.teldatro.roomdb.BaseDao
import com.teldatro.roomdb.model.VideoWatermarkTask

/**
 * 视频加水印任务 DAO
 *
 * 提供任务的增删改查操作
 */
@Dao
abstract class VideoWatermarkTaskDao : BaseDao<VideoWatermarkTask>() {

    // ========== 按 taskId 查询 ==========

    /**
     * 根据 taskId 查询任务列表（按创建时间倒序）
     */
    fun findByTaskId(taskId: String): List<VideoWatermarkTask>? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM video_watermark_task WHERE taskId = ? ORDER BY createTime DESC",
            arrayOf(taskId)
        )
        return doQueryByOrder(query)
    }

    /**
     * 根据 taskId 和 inspectionId 查询单个任务
     */
    fun findByTaskIdAndInspectionId(taskId: String, inspectionId: String): VideoWatermarkTask? {
        // LIMIT 1 keeps the result to a single row even if several rows share the pair.
        val query = SimpleSQLiteQuery(
            "SELECT * FROM video_watermark_task WHERE taskId = ? AND inspectionId = ? LIMIT 1",
            arrayOf(taskId, inspectionId)
        )
        return doFind(query)
    }

    // ========== 任务队列处理 ==========

    /**
     * 查询所有待处理任务（status = 0）
     */
    fun findPendingTasks(): List<VideoWatermarkTask>? {
        // Ascending createTime hands out the oldest pending task first, giving first-in, first-out
        // order.
        val query = SimpleSQLiteQuery(
            "SELECT * FROM video_watermark_task WHERE status = ? ORDER BY createTime ASC",
            arrayOf(0)
        )
        return doQueryByOrder(query)
    }

    /**
     * 查询处理中的任务（status = 1）
     */
    fun findProcessingTasks(): List<VideoWatermarkTask>? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM video_watermark_task WHERE status = ? ORDER BY createTime ASC",
            arrayOf(1)
        )
        return doQueryByOrder(query)
    }

    /**
     * 查询指定用户的未完成任务
     */
    fun findUnfinishedTasksByUser(userId: String): List<VideoWatermarkTask>? {
        // The two IN placeholders bind 0 and 1, so pending and processing rows both count as
        // unfinished.
        val query = SimpleSQLiteQuery(
            "SELECT * FROM video_watermark_task WHERE userId = ? AND status IN (?, ?) ORDER BY createTime DESC",
            arrayOf(userId, 0, 1)
        )
        return doQueryByOrder(query)
    }

    /**
     * 查询指定 taskId 的所有未完成任务
     */
    fun findUnfinishedTasksByTaskId(taskId: String): List<VideoWatermarkTask>? {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM video_watermark_task WHERE taskId = ? AND status IN (?, ?) ORDER BY createTime DESC",
            arrayOf(taskId, 0, 1)
        )
        return doQueryByOrder(query)
    }

    // ========== 任务状态更新 ==========

    /**
     * 更新任务状态
     */
    fun updateTaskStatus(id: Long, status: Int, errorMsg: String = "") {
        // Only status 2 records the current time; any other status writes 0, so moving a finished
        // task back clears its completion stamp.
        val completeTime = if (status == 2) {
            System.currentTimeMillis()
        } else {
            0L
        }
        // Every call overwrites errorMsg, so omitting it clears any earlier message to an empty
        // string.
        val query = SimpleSQLiteQuery(
            "UPDATE video_watermark_task SET status = ?, errorMsg = ?, completeTime = ? WHERE id = ?",
            arrayOf(status, errorMsg, completeTime, id)
        )
        doUpdate(query)
    }

    /**
     * 增加重试次数
     */
    fun incrementRetryCount(id: Long) {
        // The increment happens inside SQL, so no read of the current count is needed first.
        val query = SimpleSQLiteQuery(
            "UPDATE video_watermark_task SET retryCount = retryCount + 1 WHERE id = ?",
            arrayOf(id)
        )
        doUpdate(query)
    }

    /**
     * 更新 OSS 路径
     */
    fun updateOssPath(id: Long, ossPath: String) {
        val query = SimpleSQLiteQuery(
            "UPDATE video_watermark_task SET ossPath = ? WHERE id = ?",
            arrayOf(ossPath, id)
        )
        doUpdate(query)
    }

    // ========== 清理操作 ==========

    /**
     * 删除已完成的任务
     */
    fun deleteCompletedTasksOlderThan(days: Int) {
        // 1000L makes the final product Long; for example, days = 7 gives 7 * 86,400,000 =
        // 604,800,000 ms. days * 24 * 60 * 60 is still Int arithmetic and overflows above 24,855
        // days.
        val cutoffTime = System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L
        val query = SimpleSQLiteQuery(
            "DELETE FROM video_watermark_task WHERE status = ? AND completeTime < ?",
            arrayOf(2, cutoffTime)
        )
        doDeleteByParams(query)
    }

    // ========== 批量查询 ==========

    /**
     * 检查指定 taskId 是否有未完成的视频任务
     */
    fun isAllTasksCompleted(taskId: String): Boolean {
        val query = SimpleSQLiteQuery(
            "SELECT * FROM video_watermark_task WHERE taskId = ? AND status IN (?, ?)",
            arrayOf(taskId, 0, 1)
        )
        val uncompleted = doFindAll(query)
        // Returns true when no status 0 or 1 rows exist, including a taskId with no rows at all or
        // a null result from doFindAll.
        return uncompleted.isNullOrEmpty()
    }
}
