/*
 * Runs a persistent queue of video watermark jobs stored through videoWatermarkTaskDao, at most
 * two at a time, on an IO coroutine scope. createWatermarkTask inserts a waiting row (status 0),
 * and start sets rows left in status 1 back to 0; both then call processNextTask. processNextTask,
 * under scheduleMutex, claims the first row findPendingTasks returns, marks it 1, launches
 * processWatermarkTask and records the Job in runningTasks. Each finished job writes status 2 with
 * an OSS path, or requeues or fails the row, then frees its slot and calls processNextTask again,
 * so the queue drains task after task. Nothing is scheduled until start sets isRunning, and
 * registered TaskListener instances hear each stage, with a throwing listener only logged.
 */
package com.teldatro.lib_patrol_shop.manager

import android.content.Context
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.model.VideoWatermarkTask
import com.socks.library.KLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 视频打水印任务管理器
 * 支持多线程（最多2个并发）执行打水印任务
 * 支持断点续传和后台执行
 */
class VideoWatermarkTaskManager private constructor() {
    
    companion object {
        private const val TAG = "VideoWatermarkTaskManager"
        private const val MAX_CONCURRENT_TASKS = 2
        private const val MAX_RETRY_COUNT = 3
        
        @Volatile
        private var INSTANCE: VideoWatermarkTaskManager? = null
        
        fun getInstance(): VideoWatermarkTaskManager {
            // Double-checked locking: the fast path skips the lock once INSTANCE is set, and the
            // second check inside synchronized stops two threads that both saw null from each
            // building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VideoWatermarkTaskManager().also { INSTANCE = it }
            }
        }
    }
    
    // 线程池，最多2个并发线程
    private val threadPoolExecutor = Executors.newFixedThreadPool(MAX_CONCURRENT_TASKS) as ThreadPoolExecutor
    /**
     * SupervisorJob keeps one failed job from cancelling the others, and stop cancels only the
     * children, so the same scope can launch again after a later start.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // 正在执行的任务
    private val runningTasks = ConcurrentHashMap<Long, Job>()
    
    // 是否正在运行
    private val isRunning = AtomicBoolean(false)
    
    // 任务监听器
    private val taskListeners = CopyOnWriteArraySet<TaskListener>()
    
    // 调度锁，保证选取和登记任务互斥
    private val scheduleMutex = Mutex()
    
    /**
     * 任务监听器接口
     */
    interface TaskListener {
        // Every caller runs inside coroutineScope, so callbacks arrive on an IO dispatcher thread,
        // not the main thread.
        fun onTaskStarted(task: VideoWatermarkTask)
        fun onTaskProgress(task: VideoWatermarkTask, progress: Int)
        fun onTaskCompleted(task: VideoWatermarkTask)
        fun onTaskFailed(task: VideoWatermarkTask, error: String)
        // taskId is the group key shared by several rows, not a row's numeric id.
        fun onAllTasksCompleted(taskId: String)
    }
    
    /**
     * 启动任务管理器（在后台继续执行）
     */
    fun start(context: Context) {
        // compareAndSet makes repeated start calls no-ops until stop clears the flag, so
        // interrupted rows are reset once per start.
        if (isRunning.compareAndSet(false, true)) {
            KLog.i(TAG, "VideoWatermarkTaskManager started")
            resumeUnfinishedTasks(context)
        }
    }
    
    /**
     * 停止任务管理器
     */
    fun stop() {
        // The flag goes false before the jobs are cancelled, so a job's finally block that calls
        // processNextTask returns at once instead of launching more work.
        if (isRunning.compareAndSet(true, false)) {
            KLog.i(TAG, "VideoWatermarkTaskManager stopping...")
            
            // 取消所有正在运行的任务
            runningTasks.values.forEach { it.cancel() }
            runningTasks.clear()
            
            // 取消协程作用域中的所有协程（作用域本身保留，以便再次启动）
            coroutineScope.coroutineContext.cancelChildren()
            
            // 关闭线程池
            threadPoolExecutor.shutdown()
            
            KLog.i(TAG, "VideoWatermarkTaskManager stopped")
        }
    }
    
    /**
     * 添加任务监听器
     */
    fun addTaskListener(listener: TaskListener) {
        // CopyOnWriteArraySet ignores a listener added twice and lets callbacks iterate safely
        // while listeners are added or removed.
        taskListeners.add(listener)
    }
    
    /**
     * 移除任务监听器
     */
    fun removeTaskListener(listener: TaskListener) {
        taskListeners.remove(listener)
    }
    
    /**
     * 创建打水印任务
     */
    fun createWatermarkTask(
        context: Context,
        taskId: String,
        inspectionId: String,
        localVideoPath: String,
        coverImagePath: String,
        userId: String,
        shopId: String,
        videoDuration: Long = 0,
        videoSize: Long = 0
    ): VideoWatermarkTask {
        // This object is returned before the asynchronous insert below has run, so callers get the
        // entity as built here, not a row read back from the database.
        val task = VideoWatermarkTask(
            taskId = taskId,
            inspectionId = inspectionId,
            localVideoPath = localVideoPath,
            coverImagePath = coverImagePath,
            status = 0, // 等待状态
            userId = userId,
            shopId = shopId,
            videoDuration = videoDuration,
            videoSize = videoSize
        )
        
        // If the manager is not started, processNextTask returns at once and the row waits in
        // status 0 until start resumes it.
        coroutineScope.launch {
            try {
                val database = AppDatabase.getDatabase(context)
                database.videoWatermarkTaskDao().insert(task)
                KLog.i(TAG, "Created watermark task: taskId=$taskId, inspectionId=$inspectionId")
                
                // 立即处理新任务
                processNextTask(context)
            } catch (e: Exception) {
                KLog.e(TAG, "Failed to create watermark task", e)
            }
        }
        
        return task
    }
    
    /**
     * 恢复未完成的任务
     */
    private fun resumeUnfinishedTasks(context: Context) {
        coroutineScope.launch {
            try {
                val dao = AppDatabase.getDatabase(context).videoWatermarkTaskDao()
                
                // 重置正在处理的任务为等待状态
                val processingTasks = dao.findProcessingTasks()
                // Rows still in status 1 when the manager starts are treated as interrupted and
                // set back to 0, so findPendingTasks returns them again.
                processingTasks?.forEach { task ->
                    dao.updateTaskStatus(
                        task.id, 
                        0
                    )
                }
                
                // 开始处理等待的任务
                processNextTask(context)
                
                // Each processNextTask call launches at most one job, so the single call above
                // starts one task; the rest follow as jobs finish or new tasks are created.
                KLog.i(TAG, "Resumed ${processingTasks?.size ?: 0} unfinished tasks")
            } catch (e: Exception) {
                KLog.e(TAG, "Failed to resume unfinished tasks", e)
            }
        }
    }
    
    /**
     * 处理下一个等待的任务
     */
    private suspend fun processNextTask(context: Context) {
        // Checked before taking the lock, so a stopped manager never launches work, including from
        // a finishing job's finally block.
        if (!isRunning.get()) return
        
        // The mutex makes the slot check, the row claim and the runningTasks registration one
        // step, so two callers cannot both take the last slot or the same row; a return inside
        // withLock still releases the lock.
        scheduleMutex.withLock {
        // 检查是否还有可用的执行槽位
        if (runningTasks.size >= MAX_CONCURRENT_TASKS) {
            // With two jobs registered nothing is launched; the next finishing job's call picks up
            // the queue.
            KLog.d(TAG, "Max concurrent tasks reached, waiting...")
            return
        }
        
        try {
            val dao = AppDatabase.getDatabase(context).videoWatermarkTaskDao()
            val pendingTasks = dao.findPendingTasks()
            
            if (pendingTasks.isNullOrEmpty()) {
                KLog.d(TAG, "No pending tasks found")
                return
            }
            
            // Only one row is claimed per call.
            val task = pendingTasks.first()
            
            // 更新任务状态为处理中
            dao.updateTaskStatus(
                task.id, 
                1
            )
            
            // 启动任务处理
            val job = coroutineScope.launch {
                processWatermarkTask(context, task)
            }
            
            // Keyed by the row's numeric id; processWatermarkTask removes this entry in its
            // finally block, which frees the slot.
            runningTasks[task.id] = job
            
            // 通知监听器
            taskListeners.forEach { 
                // Each listener call is wrapped so one that throws neither skips the others nor
                // reaches the outer catch.
                try {
                    it.onTaskStarted(task)
                } catch (e: Exception) {
                    KLog.e(TAG, "Error in task listener", e)
                }
            }
            
        } catch (e: Exception) {
            KLog.e(TAG, "Error processing next task", e)
        }
        }
    }
    
    /**
     * 处理水印任务
     */
    private suspend fun processWatermarkTask(context: Context, task: VideoWatermarkTask) {
        // Whatever path the body takes, the finally block removes this job from runningTasks and
        // calls processNextTask, which keeps the queue moving.
        try {
            KLog.i(TAG, "Processing watermark task: ${task.id}")
            
            val dao = AppDatabase.getDatabase(context).videoWatermarkTaskDao()
            
            // 模拟打水印过程
            for (progress in 10..90 step 20) {
                // Progress goes 10, 30, 50, 70, 90 with one second before each, so a task takes
                // about five seconds; 100 is never reported, and onTaskCompleted stands for it.
                delay(1000) // 模拟处理时间
                
                // 更新进度
                taskListeners.forEach { 
                    try {
                        it.onTaskProgress(task, progress)
                    } catch (e: Exception) {
                        KLog.e(TAG, "Error in progress listener", e)
                    }
                }
            }
            
            // 模拟打水印完成，生成OSS路径
            val ossPath = "oss://bucket/watermark_videos/${task.taskId}_${task.inspectionId}_${System.currentTimeMillis()}.mp4"
            
            // 更新OSS路径和状态为完成
            dao.updateOssPath(task.id, ossPath)
            // The OSS path saved above joins taskId, inspectionId and the current milliseconds, so
            // reruns of one pair get distinct paths.
            dao.updateTaskStatus(
                task.id, 
                2
            )
            
            KLog.i(TAG, "Watermark task completed: ${task.id}")
            
            // 通知监听器
            val completedTask = task.copy(
                ossPath = ossPath,
                status = 2
            )
            
            // completedTask is a copy carrying the new path and status 2, because task still holds
            // the values read when the row was claimed.
            taskListeners.forEach { 
                try {
                    it.onTaskCompleted(completedTask)
                } catch (e: Exception) {
                    KLog.e(TAG, "Error in completion listener", e)
                }
            }
            
            // 检查是否所有任务都完成了
            if (dao.isAllTasksCompleted(task.taskId)) {
                // This check runs after the row is written as 2, so the row just finished counts
                // toward its group.
                taskListeners.forEach { 
                    try {
                        it.onAllTasksCompleted(task.taskId)
                    } catch (e: Exception) {
                        KLog.e(TAG, "Error in all tasks completed listener", e)
                    }
                }
            }
            
        } catch (e: Exception) {
            KLog.e(TAG, "Error processing watermark task: ${task.id}", e)
            
            // 增加重试次数
            val dao = AppDatabase.getDatabase(context).videoWatermarkTaskDao()
            // task.retryCount is the value read when the row was claimed, not the value after
            // incrementRetryCount: with maxRetryCount 3, a read of 2 still requeues the row as
            // status 0 with the error text, while a read of 3 marks it 3.
            dao.incrementRetryCount(task.id)
            
            // 如果重试次数未超限，重新设为等待状态
            if (task.retryCount < task.maxRetryCount) {
                dao.updateTaskStatus(
                    task.id, 
                    0, 
                    e.message ?: "Unknown error"
                )
                KLog.i(TAG, "Task ${task.id} will be retried, attempt ${task.retryCount + 1}")
            } else {
                // 达到最大重试次数，标记为失败
                dao.updateTaskStatus(
                    task.id, 
                    3, 
                    e.message ?: "Max retry exceeded"
                )
                // Only this final failure notifies listeners; requeued failures are only logged.
                KLog.e(TAG, "Task ${task.id} failed after ${task.maxRetryCount} attempts")
                
                // 通知监听器
                taskListeners.forEach { 
                    try {
                        it.onTaskFailed(task, e.message ?: "Unknown error")
                    } catch (e: Exception) {
                        KLog.e(TAG, "Error in failure listener", e)
                    }
                }
            }
        } finally {
            // 从运行任务列表中移除
            runningTasks.remove(task.id)
            
            // 处理下一个任务
            processNextTask(context)
        }
    }
    
    /**
     * 获取任务状态
     */
    suspend fun getTaskStatus(context: Context, taskId: String, inspectionId: String): VideoWatermarkTask? {
        // Null comes back both when no row matches and when the query throws.
        return try {
            val database = AppDatabase.getDatabase(context)
            database.videoWatermarkTaskDao().findByTaskIdAndInspectionId(taskId, inspectionId)
        } catch (e: Exception) {
            KLog.e(TAG, "Error getting task status", e)
            null
        }
    }
    
    /**
     * 检查指定任务的所有打水印任务是否完成
     */
    suspend fun isAllTasksCompleted(context: Context, taskId: String): Boolean {
        // A query error reads as false, the same as an unfinished group.
        return try {
            val database = AppDatabase.getDatabase(context)
            database.videoWatermarkTaskDao().isAllTasksCompleted(taskId)
        } catch (e: Exception) {
            KLog.e(TAG, "Error checking if all tasks completed", e)
            false
        }
    }
    
    /**
     * 清理已完成的任务（可选）
     */
    fun cleanupOldTasks(context: Context, days: Int = 7) {
        // Runs on the manager's scope whether or not start has been called, and stop cancels it
        // along with the other children.
        coroutineScope.launch {
            try {
                val database = AppDatabase.getDatabase(context)
                database.videoWatermarkTaskDao().deleteCompletedTasksOlderThan(days)
                KLog.i(TAG, "Cleaned up completed tasks older than $days days")
            } catch (e: Exception) {
                KLog.e(TAG, "Error cleaning up old tasks", e)
            }
        }
    }
}
