/*
 * Process-wide singleton over one database helper that forwards task and event operations to two
 * DAOs. It also turns a stored task into an OfflineMaterialCache by parsing metadata from the
 * task's source string, falling back to the task's own fields where that metadata is missing.
 */
package com.teldatro.train.offlinecache.db

import android.content.Context
import com.teldatro.train.offlinecache.model.OfflineCacheInfo
import com.teldatro.train.offlinecache.model.OfflineDownloadMeta
import com.teldatro.train.offlinecache.model.OfflineLearningEvent
import com.teldatro.train.offlinecache.model.OfflineMaterialCache
import com.teldatro.utils.FileTypeUtils

class OfflineCacheRepository private constructor(context: Context) {

    /**
     * Uses the application context, so the singleton does not keep a shorter-lived context alive.
     */
    private val helper = OfflineCacheDbHelper(context.applicationContext)
    private val taskDao = OfflineCacheTaskDao(helper)
    private val eventDao = OfflineLearningEventDao(helper)

    fun queryTasksByUser(userId: String): List<OfflineCacheInfo> {
        return taskDao.queryByUser(userId)
    }

    fun queryTaskByCacheKey(cacheKey: String): OfflineCacheInfo? {
        return taskDao.findByKey(cacheKey)
    }

    fun existsCacheTask(info: OfflineCacheInfo): Boolean {
        return taskDao.exists(info)
    }

    fun insertCacheTask(info: OfflineCacheInfo): Boolean {
        return taskDao.insert(info)
    }

    fun updateCacheTask(info: OfflineCacheInfo): Boolean {
        return taskDao.update(info)
    }

    fun deleteCacheTask(info: OfflineCacheInfo): Boolean {
        return taskDao.delete(info)
    }

    fun findMaterialCacheByKey(cacheKey: String): OfflineMaterialCache? {
        return queryTaskByCacheKey(cacheKey)?.toMaterialCache()
    }

    fun insertLearningEvent(event: OfflineLearningEvent): Long {
        return eventDao.insert(event)
    }

    /**
     * Returns at most limit events, 50 unless given.
     */
    fun queryPendingEvents(userId: String, limit: Int = 50): List<OfflineLearningEvent> {
        return eventDao.queryPending(userId, limit)
    }

    fun deleteLearningEvent(eventId: Long): Int {
        return eventDao.delete(eventId)
    }

    /**
     * Missing metadata fields default to 0 or empty. A missing or negative fileType is inferred
     * from the url or path, turns of 0 or less becomes 1, and a blank material name falls back to
     * the task name.
     */
    private fun OfflineCacheInfo.toMaterialCache(): OfflineMaterialCache {
        val meta = OfflineDownloadMeta.fromSourceString(source)
        val typeFromMeta = meta?.fileType
        val resolvedType = when {
            typeFromMeta != null && typeFromMeta >= 0 -> typeFromMeta
            else -> inferFileType(url, path)
        }
        return OfflineMaterialCache(
            id = id,
            cacheKey = key,
            materialId = meta?.materialId ?: 0,
            trainingId = meta?.trainingId ?: 0,
            attachId = meta?.attachId ?: 0,
            taskId = meta?.taskId ?: 0,
            learnType = meta?.learnType ?: 0,
            turns = meta?.turns?.takeIf { it > 0 } ?: 1,
            fileType = resolvedType,
            materialName = meta?.materialName?.takeIf { it.isNotBlank() } ?: name,
            coverUrl = meta?.coverUrl ?: "",
            localPath = path,
            remoteUrl = meta?.remoteUrl ?: url
        )
    }

    // File type codes: 3 video, 4 audio, 2 picture or gif, 5 zip, 1 anything else.
    private fun inferFileType(remoteUrl: String, localPath: String): Int {
        // Prefers the remote URL and uses the local path only when the URL is blank.
        val pivot = remoteUrl.ifBlank { localPath }
        // The first match wins, so video is tested before audio, pictures and zip.
        return when {
            FileTypeUtils.isVideoFile(pivot) -> 3
            FileTypeUtils.isAudioFile(pivot) -> 4
            FileTypeUtils.isPictureFile(pivot) || FileTypeUtils.isGifFile(pivot) -> 2
            FileTypeUtils.isZipFile(pivot) -> 5
            else -> 1
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: OfflineCacheRepository? = null

        /**
         * Double-checked locking over the volatile field, so only the first caller's context is
         * used to build the instance.
         */
        fun get(context: Context): OfflineCacheRepository {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: OfflineCacheRepository(context).also { INSTANCE = it }
            }
        }
    }
}
