/*
 * Uploads a user's pending offline learning events and deletes each one locally only after its
 * upload succeeds, so failed events stay queued for a later pass. syncAsync runs passes one at a
 * time on a single background thread.
 */
package com.teldatro.train.offlinecache.sync

import android.content.Context
import com.teldatro.train.offlinecache.db.OfflineCacheRepository
import com.teldatro.train.offlinecache.model.OfflineLearningEvent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class OfflineSyncManager private constructor(
    context: Context,
    private val syncApi: OfflineSyncApi,
) {
    private val io: ExecutorService = Executors.newSingleThreadExecutor()
    private val repo = OfflineCacheRepository.get(context.applicationContext)

    fun syncAsync(userId: String) {
        io.execute { sync(userId) }
    }

    fun sync(userId: String) {
        repo.queryPendingEvents(userId, 10_000).forEach(::processEvent)
    }

    private fun processEvent(event: OfflineLearningEvent) {
        if (syncApi.uploadLearnTime(event.payloadJson)) {
            repo.deleteLearningEvent(event.id)
        }
    }

    companion object {
        @Volatile
        private var instance: OfflineSyncManager? = null

        fun get(context: Context, syncApi: OfflineSyncApi): OfflineSyncManager {
            return instance ?: synchronized(this) {
                // The first call fixes the context and syncApi, and later calls get that same
                // instance, ignoring their arguments.
                instance ?: OfflineSyncManager(context.applicationContext, syncApi).also { instance = it }
            }
        }
    }
}
