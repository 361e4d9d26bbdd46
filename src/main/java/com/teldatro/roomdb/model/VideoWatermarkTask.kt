/*
 * Defines a Room entity for the video_watermark_task table, one row per task, holding a local
 * video path, an OSS path, a cover image path, user and shop ids, and size and duration, plus a
 * status code, timestamps and retry counters. An id of 0 lets Room assign the key on insert,
 * createTime is read from the clock when the object is built, and status starts at the pending
 * code declared in the companion.
 */
package com.teldatro.roomdb.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 视频水印处理任务实体
 */
@Entity(tableName = "video_watermark_task")
data class VideoWatermarkTask(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0,

    // 任务基本信息
    @ColumnInfo(name = "task_id")
    var taskId: String = "",           // 任务唯一标识

    @ColumnInfo(name = "inspection_id")
    var inspectionId: String = "",     // 对应的巡店项目ID

    // 文件路径信息
    @ColumnInfo(name = "local_video_path")
    var localVideoPath: String = "",   // 本地视频文件路径

    @ColumnInfo(name = "oss_path")
    var ossPath: String = "",          // OSS服务器路径

    @ColumnInfo(name = "cover_image_path")
    var coverImagePath: String = "",   // 视频封面图路径

    // 处理状态
    @ColumnInfo(name = "status")
    var status: Int = STATUS_PENDING,  // 0:待处理 1:处理中 2:已完成 3:失败

    @ColumnInfo(name = "create_time")
    var createTime: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "complete_time")
    var completeTime: Long = 0L,       // 完成时间

    // 错误信息
    @ColumnInfo(name = "error_msg")
    var errorMsg: String = "",         // 错误消息

    @ColumnInfo(name = "retry_count")
    var retryCount: Int = 0,           // 重试次数

    @ColumnInfo(name = "max_retry_count")
    var maxRetryCount: Int = 3,        // 最大重试次数

    // 业务信息
    @ColumnInfo(name = "user_id")
    var userId: String = "",           // 用户ID

    @ColumnInfo(name = "shop_id")
    var shopId: String = "",           // 店铺ID

    @ColumnInfo(name = "video_duration")
    var videoDuration: Long = 0L,      // 视频时长

    @ColumnInfo(name = "video_size")
    var videoSize: Long = 0L           // 视频大小
) {
    /**
     * Status codes for the status column; Room stores them as plain integers, so nothing at the
     * column level limits it to these four values.
     */
    companion object {
        const val STATUS_PENDING = 0      // 待处理
        const val STATUS_PROCESSING = 1   // 处理中
        const val STATUS_COMPLETED = 2    // 已完成
        const val STATUS_FAILED = 3       // 失败
    }
}
