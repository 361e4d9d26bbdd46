package com.teldatro.train.offlinecache.cache

import com.teldatro.train.offlinecache.model.OfflineCacheInfo

/**
 * Engine-level callbacks for task lifecycle events, each given the task's OfflineCacheInfo.
 */
interface CacheJobListener {
    fun onCreated(info: OfflineCacheInfo)
    fun onStarted(info: OfflineCacheInfo)
    fun onRefresh(info: OfflineCacheInfo)
    fun onCompleted(info: OfflineCacheInfo)
}
