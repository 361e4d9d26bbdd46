/*
 * Process-wide entry point that owns a single CacheEngine, forwards task creation, listener
 * registration and queries to it, and builds the user-scoped keys that tasks are looked up by.
 * initialize must run before the other calls, since engine is lateinit; destroy lets a later
 * initialize build a new engine.
 */
package com.teldatro.train.offlinecache.cache

import android.content.Context
import android.os.Environment
import com.teldatro.common.Constants
import com.teldatro.utils.LoginUtils
import java.io.File
import kotlin.jvm.JvmStatic

class CacheManager private constructor() {

    private lateinit var engine: CacheEngine
    private var initialized = false

    fun initialize(context: Context, maxTask: Int) {
        // Repeated calls are ignored, so the first context and maxTask stay in use until destroy.
        if (initialized) return
        engine = CacheEngine(context, maxTask)
        engine.initialize()
        initialized = true
    }

    fun newTask(materialId: Int, url: String, name: String, path: String): CacheTask.Builder {
        return CacheTask.Builder(engine)
            .materialId(materialId)
            .url(url)
            .name(name)
            .path(path)
    }

    fun addCacheJobListener(downloadJobListener: CacheJobListener) {
        engine.addDownloadJobListener(downloadJobListener)
    }

    fun removeCacheJobListener(downloadJobListener: CacheJobListener) {
        engine.removeDownloadJobListener(downloadJobListener)
    }

    fun getAllTasks(): List<CacheTask> {
        return engine.allTasks
    }

    fun hasAlreadyExist(materialId: Int): Boolean {
        return engine.hasAlreadyExist(getCacheKey(materialId))
    }

    fun hasAlreadyExist(cacheKey: String): Boolean {
        return engine.hasAlreadyExist(cacheKey)
    }

    /**
     * 按素材 id、学习类型和培训 id 组成的 key 判断任务是否已存在。
     */
    fun hasAlreadyExist(materialId: Int, learnType: Int, trainingId: Int): Boolean {
        return engine.hasAlreadyExist(getCacheKey(materialId, learnType, trainingId))
    }

    /**
     * Keys are scoped to the cached user id, so user 7 and material 12 give 7:12.
     */
    fun getCacheKey(materialId: Int): String {
        return LoginUtils.getCachedUserId().toString() + ":" + materialId
    }

    fun getCacheKeySuffix(learnType: Int, trainingId: Int): String {
        // Negative training ids collapse to 0, so user 7, material 12, learn type 2 and training
        // -1 give 7:12:l2_t0 in getCacheKey.
        val safeTrainingId = if (trainingId >= 0) trainingId else 0
        return "l${learnType}_t${safeTrainingId}"
    }

    fun getCacheKey(materialId: Int, learnType: Int, trainingId: Int): String {
        return "${getCacheKey(materialId)}:${getCacheKeySuffix(learnType, trainingId)}"
    }

    fun getCachingCount(): Int {
        return engine.downloadingCount
    }

    fun destroy() {
        if (!initialized) return
        engine.destroy()
        initialized = false
    }

    companion object {
        @JvmStatic
        val instance: CacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CacheManager()
        }

        /**
         * CacheJob treats files whose path contains this as queue downloads: when finished, they
         * keep their repository row and skip the album update.
         */
        val DOWNLOAD_QUEUE_PATH = Constants.Path.SANDBOX_PATH + File.separator + Environment.DIRECTORY_DOWNLOADS
    }


}
