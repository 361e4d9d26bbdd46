/*
 * Decides whether an inspection task, one of its check items, or a batch-qualify action may go
 * ahead, using photo and video state from each item's adapter plus video-watermark records stored
 * in the Room database under the task id. Item-level checks run in a fixed order and return at the
 * first failure. Task-level checks call the private item check with the database lookup off, then
 * query the database once for the whole task. Progress and cleanup read the same records by
 * numeric status. Public functions run on Dispatchers.IO and catch exceptions, returning a failed
 * or default result or just logging.
 */
package com.teldatro.lib_patrol_shop.utils

import android.content.Context
import com.teldatro.lib_patrol_shop.adapter.OptimizedPhotoVideoAdapter
import com.teldatro.lib_patrol_shop.manager.VideoWatermarkTaskManager
import com.teldatro.roomdb.AppDatabase
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 巡检任务提交验证器
 * 负责检查所有校验条件，包括水印完成状态、图片上传完成状态等
 */
object CruiseTaskValidator {
    private const val TAG = "CruiseTaskValidator"

    /**
     * 任务提交验证结果
     */
    data class ValidationResult(
        val isValid: Boolean,
        val errorMessage: String = "",
        val warningMessage: String = "",
        val unfinishedVideoTasks: Int = 0,
        val requiredPhotosNotUploaded: Int = 0
    )

    /**
     * 检查项配置
     */
    data class CheckItemConfig(
        val inspectionId: String,
        val isRequired: Boolean = false,
        val requirePhotos: Boolean = false,
        val minPhotoCount: Int = 0,
        val maxPhotoCount: Int = 9,
        val allowVideo: Boolean = true,
        val requireVideoWatermark: Boolean = true
    )

    /**
     * 验证单个检查项是否可以提交
     */
    suspend fun validateCheckItem(
        context: Context,
        taskId: String,
        config: CheckItemConfig,
        adapter: OptimizedPhotoVideoAdapter?
    ): ValidationResult = validateCheckItem(context, taskId, config, adapter, checkTaskRecords = true)

    /**
     * The public overload passes checkTaskRecords = true; validateTaskSubmission passes false so
     * the task-wide database query runs once rather than once per item. Because each check returns
     * immediately, a result fills at most one of its two count fields.
     */
    private suspend fun validateCheckItem(
        context: Context,
        taskId: String,
        config: CheckItemConfig,
        adapter: OptimizedPhotoVideoAdapter?,
        checkTaskRecords: Boolean
    ): ValidationResult = withContext(Dispatchers.IO) {
        /**
         * Any exception, from the adapter or the DAO, becomes an invalid result instead of
         * reaching the caller.
         */
        try {
            // 1. 检查必传图片是否已上传
            if (adapter != null && config.requirePhotos) {
                // The adapter flag only gates the check; the number reported is recounted here, so
                // if the flag is set but the recount is 0, checking falls through to the next
                // step.
                if (adapter.hasRequiredPhotosNotUploaded()) {
                    // A photo counts as not uploaded when its attachType is "0" and its url is
                    // null or lacks an "http" prefix. For example, three photos where one url is
                    // "/sdcard/a.jpg" give a count of 1.
                    val notUploadedCount = adapter.list?.count { 
                        it?.let { pic ->
                            pic.attachType == "0" && pic.url?.startsWith("http") != true
                        } ?: false
                    } ?: 0
                    if (notUploadedCount > 0) {
                        return@withContext ValidationResult(
                            isValid = false,
                            errorMessage = "还有 $notUploadedCount 张必传图片未上传完成",
                            requiredPhotosNotUploaded = notUploadedCount
                        )
                    }
                }
            }

            // 2. 检查图片数量是否满足要求
            val photoCount = adapter?.list?.count { 
                // Null entries and entries whose attachType is not "0" are left out of the photo
                // count.
                it?.let { pic -> pic.attachType == "0" } ?: false
            } ?: 0
            
            // minPhotoCount is enforced only when requirePhotos is set; with minPhotoCount 2 and
            // one photo, the message reports 2 required and 1 present.
            if (config.requirePhotos && photoCount < config.minPhotoCount) {
                return@withContext ValidationResult(
                    isValid = false,
                    errorMessage = "至少需要上传 ${config.minPhotoCount} 张图片，当前只有 $photoCount 张"
                )
            }

            // 3. 检查视频水印任务是否完成（如果允许视频）
            val unfinishedVideoTasks = adapter?.getUnfinishedVideoTaskCount() ?: 0
            // A null adapter yields 0 here, so this check can only fail when an adapter reports
            // pending watermark work.
            if (config.allowVideo && config.requireVideoWatermark && unfinishedVideoTasks > 0) {
                return@withContext ValidationResult(
                    isValid = false,
                    errorMessage = "还有 $unfinishedVideoTasks 个视频水印任务未完成，请等待处理完成后再提交",
                    unfinishedVideoTasks = unfinishedVideoTasks
                )
            }

            // 4. 检查数据库中的水印任务状态
            val db = AppDatabase.getDatabase(context)
            // When enabled, this database check ignores the item config and runs for every item
            // that got this far. It looks at the whole taskId, so every item sees the same records.
            val unfinishedTasks = if (checkTaskRecords) db.videoWatermarkTaskDao().findUnfinishedTasksByTaskId(taskId) else null
            // A null list from the DAO is treated the same as an empty one.
            val unfinishedCount = unfinishedTasks?.size ?: 0
            if (unfinishedCount > 0) {
                return@withContext ValidationResult(
                    isValid = false,
                    errorMessage = "检测到 $unfinishedCount 个未完成的水印任务，请等待处理完成",
                    unfinishedVideoTasks = unfinishedCount
                )
            }

            // 所有检查通过
            ValidationResult(isValid = true)

        } catch (e: Exception) {
            KLog.e(TAG, "Error validating check item", e)
            ValidationResult(
                isValid = false,
                errorMessage = "验证过程中发生错误：${e.message}"
            )
        }
    }

    /**
     * 验证整个任务是否可以提交
     */
    suspend fun validateTaskSubmission(
        context: Context,
        taskId: String,
        checkItems: List<Pair<CheckItemConfig, OptimizedPhotoVideoAdapter?>>
    ): ValidationResult = withContext(Dispatchers.IO) {
        try {
            // Each failing item adds exactly one line here, since the item check stops at its
            // first failure.
            val errors = mutableListOf<String>()
            val warnings = mutableListOf<String>()
            var totalUnfinishedVideoTasks = 0
            var totalRequiredPhotosNotUploaded = 0

            // 验证每个检查项
            for ((config, adapter) in checkItems) {
                // Passing false skips the per-item database query; the task-level query below
                // covers every item at once.
                val validation = validateCheckItem(context, taskId, config, adapter, checkTaskRecords = false)
                
                if (!validation.isValid) {
                    errors.add("检查项 ${config.inspectionId}: ${validation.errorMessage}")
                }
                
                // Totals are summed over all items, with valid items adding 0.
                totalUnfinishedVideoTasks += validation.unfinishedVideoTasks
                totalRequiredPhotosNotUploaded += validation.requiredPhotosNotUploaded
            }

            // 检查整体任务状态
            val isAllCompleted = VideoWatermarkTaskManager.getInstance().isAllTasksCompleted(context, taskId)
            // The manager's answer only decides whether to query the database; if the manager
            // reports incomplete but the DAO returns no records, no error is added.
            if (!isAllCompleted) {
                val db = AppDatabase.getDatabase(context)
                val unfinishedTasks = db.videoWatermarkTaskDao().findUnfinishedTasksByTaskId(taskId)
                val unfinishedCount = unfinishedTasks?.size ?: 0
                if (unfinishedCount > 0) {
                    errors.add("还有 $unfinishedCount 个视频水印任务未完成")
                    totalUnfinishedVideoTasks += unfinishedCount
                }
            }

            // 构建结果
            val combinedErrorMessage = errors.joinToString("\n")
            val combinedWarningMessage = warnings.joinToString("\n")

            // On success the count fields keep their default of 0, and the summed totals are
            // dropped.
            if (errors.isNotEmpty()) {
                ValidationResult(
                    isValid = false,
                    errorMessage = combinedErrorMessage,
                    warningMessage = combinedWarningMessage,
                    unfinishedVideoTasks = totalUnfinishedVideoTasks,
                    requiredPhotosNotUploaded = totalRequiredPhotosNotUploaded
                )
            } else {
                ValidationResult(
                    isValid = true,
                    warningMessage = combinedWarningMessage
                )
            }

        } catch (e: Exception) {
            KLog.e(TAG, "Error validating task submission", e)
            ValidationResult(
                isValid = false,
                errorMessage = "任务验证过程中发生错误：${e.message}"
            )
        }
    }

    /**
     * 验证一键合格功能的限制条件
     */
    suspend fun canUseBatchQualify(
        context: Context,
        taskId: String,
        checkItems: List<Pair<CheckItemConfig, OptimizedPhotoVideoAdapter?>>
    ): ValidationResult = withContext(Dispatchers.IO) {
        try {
            val errors = mutableListOf<String>()
            var hasRequiredPhotos = false

            // 检查是否有设计图片必传的检查项
            for ((config, adapter) in checkItems) {
                // Items that do not require photos are skipped entirely, so their adapters are
                // never read.
                if (config.requirePhotos) {
                    hasRequiredPhotos = true
                    
                    // 检查是否有图片
                    val photoCount = adapter?.list?.count { 
                        it?.let { pic -> pic.attachType == "0" } ?: false
                    } ?: 0
                    
                    // Unlike validateCheckItem, this path adds a message and continues, so one
                    // item can contribute both a count error and an upload error.
                    if (photoCount < config.minPhotoCount) {
                        errors.add("检查项 ${config.inspectionId} 需要至少 ${config.minPhotoCount} 张图片")
                    }
                    
                    // 检查必传图片是否已上传
                    if (adapter != null && adapter.hasRequiredPhotosNotUploaded()) {
                        errors.add("检查项 ${config.inspectionId} 还有必传图片未上传完成")
                    }
                }
            }

            // 如果有设计图片必传，不允许使用一键合格
            if (hasRequiredPhotos) {
                // Any item with requirePhotos set makes the result invalid. The messages added
                // above only add detail and never change the outcome on their own.
                errors.add("存在设计图片必传的检查项，不允许使用一键合格功能")
            }

            // 检查任务级别的水印状态
            val db = AppDatabase.getDatabase(context)
            // The watermark check runs regardless of the item configs.
            val unfinishedTasks = db.videoWatermarkTaskDao().findUnfinishedTasksByTaskId(taskId)
            val unfinishedCount = unfinishedTasks?.size ?: 0
            if (unfinishedCount > 0) {
                errors.add("还有 $unfinishedCount 个视频水印任务未完成")
            }

            // The result carries only the joined message; both count fields are left at 0.
            if (errors.isNotEmpty()) {
                ValidationResult(
                    isValid = false,
                    errorMessage = errors.joinToString("\n")
                )
            } else {
                ValidationResult(isValid = true)
            }

        } catch (e: Exception) {
            KLog.e(TAG, "Error checking batch qualify", e)
            ValidationResult(
                isValid = false,
                errorMessage = "检查一键合格条件时发生错误：${e.message}"
            )
        }
    }

    /**
     * 获取任务完成进度信息
     */
    suspend fun getTaskProgress(context: Context, taskId: String): TaskProgress = withContext(Dispatchers.IO) {
        try {
            val db = AppDatabase.getDatabase(context)
            // A null result from the DAO counts as a task with no records.
            val tasks = db.videoWatermarkTaskDao().findByTaskId(taskId) ?: emptyList()
            
            // Each status code is counted separately. A record whose status is not 0 to 3 is
            // included only in totalTasks.
            val completedTasks = tasks.count { it.status == 2 }
            val processingTasks = tasks.count { it.status == 1 }
            val pendingTasks = tasks.count { it.status == 0 }
            val failedTasks = tasks.count { it.status == 3 }

            TaskProgress(
                totalTasks = tasks.size,
                completedTasks = completedTasks,
                processingTasks = processingTasks,
                pendingTasks = pendingTasks,
                failedTasks = failedTasks,
                isAllCompleted = pendingTasks == 0 && processingTasks == 0
            )
        } catch (e: Exception) {
            KLog.e(TAG, "Error getting task progress", e)
            // On error the defaults report zero tasks, all completed, and 100 percent progress.
            TaskProgress()
        }
    }

    /**
     * 任务进度信息
     */
    data class TaskProgress(
        val totalTasks: Int = 0,
        val completedTasks: Int = 0,
        val processingTasks: Int = 0,
        val pendingTasks: Int = 0,
        val failedTasks: Int = 0,
        val isAllCompleted: Boolean = true
    ) {
        /**
         * Integer division truncates, so 1 completed of 3 gives 33. With no records the result is
         * 100.
         */
        val progressPercentage: Int
            get() = if (totalTasks > 0) (completedTasks * 100 / totalTasks) else 100
    }

    /**
     * 清理任务相关的临时数据
     */
    suspend fun cleanupTaskData(context: Context, taskId: String) = withContext(Dispatchers.IO) {
        try {
            // Records are loaded and deleted one at a time inside the same try block.
            val dao = AppDatabase.getDatabase(context).videoWatermarkTaskDao()
            
            // 清理已完成的水印任务记录
            val tasks = dao.findByTaskId(taskId) ?: emptyList()
            for (task in tasks) {
                // Only records with status 2 are removed. Pending, processing and failed records
                // stay, so later validation still sees them.
                if (task.status == 2) { // 已完成
                    dao.delete(task)
                }
            }
            
            KLog.i(TAG, "Cleaned up task data for taskId: $taskId")
        } catch (e: Exception) {
            // A failure partway through is logged and swallowed, so records deleted before the
            // error stay deleted.
            KLog.e(TAG, "Error cleaning up task data", e)
        }
    }
}
