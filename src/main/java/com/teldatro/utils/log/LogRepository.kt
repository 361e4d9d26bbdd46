package com.teldatro.utils.log

import java.io.File
import java.util.concurrent.Future

/**
 * 日志仓库接口
 * 负责日志的落盘、压缩与清理。实现方可选择本地文件、数据库、远端上报等方式。
 */
interface LogRepository {

    /**
     * 写入一条普通日志（默认分类：综合）
     */
    fun write(level: LogLevel, message: String, type: LogType = LogType.GENERAL, onFailure: ((Throwable) -> Unit)? = null)

    /**
     * 写入一条崩溃日志（通常为异常堆栈）
     */
    fun writeCrash(throwable: Throwable, onFailure: ((Throwable) -> Unit)? = null)

    /**
     * 异步压缩全部日志，完成后回调压缩文件
     */
    fun compressAllAsync(notifier: ProgressNotifier? = null, onComplete: (File) -> Unit, onError: (Throwable) -> Unit): Future<File>

    /**
     * 根据 [uploaded] 的值决定是否删除日志。
     * - 当为 true 时，尝试删除日志目录并回调删除结果
     * - 当为 false 时，不删除日志并直接回调 false
     */
    fun cleanupIfUploaded(uploaded: Boolean, onComplete: (Boolean) -> Unit)
}
