package com.teldatro.lib_patrol_shop.service

import android.app.Application
import android.content.Context
import com.teldatro.lib_patrol_shop.manager.VideoWatermarkTaskManager
import com.teldatro.roomdb.AppDatabase
import com.teldatro.roomdb.dao.VideoWatermarkTaskDao
import com.teldatro.roomdb.model.VideoWatermarkTask
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cruise task recovery service
 * Responsible for recovering unfinished cruise video watermark tasks after app restart
 * Singleton pattern, ensures only one recovery service instance
 */
class CruiseTaskRecoveryService private constructor() {
    
    companion object {
        private const val TAG = "CruiseTaskRecoveryService"
        
        @Volatile
        private var INSTANCE: CruiseTaskRecoveryService? = null
        
        /**
         * Get singleton instance (double-checked locking)
         * @return CruiseTaskRecoveryService
         */
        fun getInstance(): CruiseTaskRecoveryService {
            // INSTANCE is @Volatile, so the unlocked first read sees a fully constructed instance.
            // Only the first caller to reach the lock creates it.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CruiseTaskRecoveryService().also { INSTANCE = it }
            }
        }
    }
    
    /**
     * SupervisorJob keeps one failed child from cancelling the others. This is a var because a
     * cancelled scope cannot launch again, so initialize replaces it.
     */
    private var serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    
    // Initialization state
    var isInitialized = false
        private set
    
    /**
     * Initialize task recovery service
     */
    fun initialize(application: Application) {
        if (isInitialized) {
            KLog.w(TAG, "CruiseTaskRecoveryService already initialized")
            return
        }
        
        // The flag is set before the launched work runs, so a second call returns even while the
        // first recovery is still in progress.
        isInitialized = true
        
        KLog.i(TAG, "Initializing CruiseTaskRecoveryService")
        
        // A previous shutdown cancels the scope, so start a fresh one
        if (!serviceScope.isActive) {
            serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
        
        serviceScope.launch {
            // recoverUnfinishedTasks logs and rethrows, its exceptions are absorbed here, and
            // cleanupExpiredTasks catches its own, so a failed recovery does not skip cleanup.
            // Only an exception from starting the manager skips both.
            try {
                // Start the video watermark task manager
                VideoWatermarkTaskManager.getInstance().start(application)
                
                // Recover unfinished tasks
                runCatching { recoverUnfinishedTasks(application) }
                
                // Clean up expired tasks
                cleanupExpiredTasks(application)
                
                KLog.i(TAG, "CruiseTaskRecoveryService initialized successfully")
            } catch (e: Exception) {
                KLog.e(TAG, "Error initializing CruiseTaskRecoveryService", e)
            }
        }
    }
    
    /**
     * Recover unfinished tasks
     * Check if there are unfinished cruise video watermark tasks and resume processing
     */
    private suspend fun recoverUnfinishedTasks(context: Context) {
        try {
            val appDatabase = AppDatabase.getDatabase(context)
            val videoWatermarkTaskDao = appDatabase.videoWatermarkTaskDao()
            
            // Get current user ID
            val currentUserId = getCurrentUserId(context)
            
            // Query unfinished tasks for current user
            val unfinishedTasks = videoWatermarkTaskDao.findUnfinishedTasksByUser(currentUserId)
            
            // Nothing is reset or validated when the list is null or empty. Cleanup in initialize
            // still runs afterwards.
            if (unfinishedTasks == null || unfinishedTasks.isEmpty()) {
                KLog.i(TAG, "No unfinished tasks found")
                return
            }
            
            KLog.i(TAG, "Found ${unfinishedTasks.size} unfinished tasks, starting recovery...")
            
            // Reset status for tasks that were being processed (status 1)
            val processingTasks = unfinishedTasks.filter { 
                it.status == 1 
            }
            
            // Validation runs last and checks the full snapshot, so a task just reset to 0 whose
            // video or cover file is missing ends up as 3 again.
            for (task in processingTasks) {
                // Reset task status to pending (status 0) so processing can continue
                videoWatermarkTaskDao.updateTaskStatus(
                    task.id, 
                    0, 
                    "App restart recovery"
                )
                KLog.i(TAG, "Reset processing task ${task.id} to pending status")
            }
            
            // Reset status for failed tasks (status 3) that still have retry quota
            val failedTasksWithRetries = unfinishedTasks.filter { 
                // Tasks at their limit stay failed. With maxRetryCount 3, retryCount 2 is reset
                // and retryCount 3 is not. retryCount itself is left unchanged here.
                it.status == 3 && 
                it.retryCount < it.maxRetryCount
            }
            
            for (task in failedTasksWithRetries) {
                // Reset failed tasks with remaining retry quota to pending status
                videoWatermarkTaskDao.updateTaskStatus(
                    task.id, 
                    0, 
                    "Retry after app restart"
                )
                KLog.i(TAG, "Reset failed task ${task.id} to pending status for retry")
            }
            
            // Validate local file existence
            validateLocalFiles(videoWatermarkTaskDao, unfinishedTasks)
            
            KLog.i(TAG, "Task recovery completed")
            
        } catch (e: Exception) {
            KLog.e(TAG, "Error recovering unfinished tasks", e)
            throw e
        }
    }
    
    /**
     * Validate local file existence
     * Check if original video and thumbnail files still exist for unfinished tasks
     */
    private suspend fun validateLocalFiles(videoWatermarkTaskDao: VideoWatermarkTaskDao, 
                                         tasks: List<VideoWatermarkTask>) {
        // Each task has its own try, so one bad path or DAO error does not stop checks on the
        // remaining tasks.
        for (task in tasks) {
            try {
                val videoFile = File(task.localVideoPath)
                val coverFile = File(task.coverImagePath)
                
                // A missing file of either kind fails the task, whatever status it had before.
                if (!videoFile.exists() || !coverFile.exists()) {
                    // If files don't exist, mark task as failed (status 3)
                    videoWatermarkTaskDao.updateTaskStatus(
                        task.id,
                        3,
                        "Local file not found after app restart"
                    )
                    KLog.w(TAG, "Local file not found for task ${task.id}, marked as failed")
                }
            } catch (e: Exception) {
                KLog.e(TAG, "Error validating local file for task ${task.id}", e)
            }
        }
    }
    
    /**
     * Clean up expired tasks
     * Clean up expired completed tasks
     */
    private suspend fun cleanupExpiredTasks(context: Context) {
        try {
            val appDatabase = AppDatabase.getDatabase(context)
            val videoWatermarkTaskDao = appDatabase.videoWatermarkTaskDao()
            
            // Delete completed tasks older than the threshold of 7
            videoWatermarkTaskDao.deleteCompletedTasksOlderThan(7)
            
            KLog.i(TAG, "Cleaned up expired completed tasks")
            
        } catch (e: Exception) {
            KLog.e(TAG, "Error cleaning up expired tasks", e)
        }
    }
    
    /**
     * Get current user ID
     */
    private fun getCurrentUserId(context: Context): String {
        val userPrefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        return userPrefs.getString("user_id", "") ?: ""
    }
    
    /**
     * Manually trigger task recovery
     */
    fun manualRecovery(context: Context, callback: ((Boolean, String) -> Unit)? = null) {
        // Runs without checking isInitialized. It uses whichever scope is current.
        serviceScope.launch {
            try {
                KLog.i(TAG, "Starting manual task recovery...")
                
                recoverUnfinishedTasks(context)
                
                // Callbacks are always delivered on the main thread, so callers may touch UI
                // directly.
                withContext(Dispatchers.Main) {
                    callback?.invoke(true, "任务恢复完成")
                }
                
                KLog.i(TAG, "Manual task recovery completed")
                
            } catch (e: Exception) {
                KLog.e(TAG, "Error in manual task recovery", e)
                
                withContext(Dispatchers.Main) {
                    callback?.invoke(false, "任务恢复失败：${e.message}")
                }
            }
        }
    }
    
    /**
     * Get task recovery statistics
     */
    suspend fun getRecoveryStats(context: Context): RecoveryStats {
        // Never throws. On error every count is 0 and lastRecoveryTime is 0, which a real result
        // never has.
        return try {
            val appDatabase = AppDatabase.getDatabase(context)
            val videoWatermarkTaskDao = appDatabase.videoWatermarkTaskDao()
            
            val currentUserId = getCurrentUserId(context)
            val unfinishedTasks = videoWatermarkTaskDao.findUnfinishedTasksByUser(currentUserId)
            
            // Status values: 0 pending, 1 processing, 3 failed
            RecoveryStats(
                totalUnfinishedTasks = unfinishedTasks?.size ?: 0,
                pendingTasks = unfinishedTasks?.count { it.status == 0 } ?: 0,
                processingTasks = unfinishedTasks?.count { it.status == 1 } ?: 0,
                failedTasks = unfinishedTasks?.count { it.status == 3 } ?: 0,
                lastRecoveryTime = System.currentTimeMillis()
            )
        } catch (e: Exception) {
            KLog.e(TAG, "Error getting recovery stats", e)
            RecoveryStats()
        }
    }
    
    /**
     * Shutdown task recovery service
     * Cancels all coroutines started by the service
     */
    fun shutdown() {
        if (!isInitialized) {
            return
        }
        
        KLog.i(TAG, "Shutting down CruiseTaskRecoveryService")
        
        // Running coroutines stop at their next suspension point, and later launch calls on this
        // scope do not run. A manualRecovery callback is then never invoked.
        serviceScope.cancel()
        isInitialized = false
        
        KLog.i(TAG, "CruiseTaskRecoveryService shutdown completed")
    }
    
    /**
     * Force reinitialize service
     */
    fun forceReinitialize(application: Application) {
        // shutdown returns early when the service was never initialized, so this also serves as a
        // plain initialize.
        shutdown()
        initialize(application)
    }
    
    /**
     * Task recovery statistics
     */
    data class RecoveryStats(
        val totalUnfinishedTasks: Int = 0,
        val pendingTasks: Int = 0,
        val processingTasks: Int = 0,
        val failedTasks: Int = 0,
        val lastRecoveryTime: Long = 0
    )
}
