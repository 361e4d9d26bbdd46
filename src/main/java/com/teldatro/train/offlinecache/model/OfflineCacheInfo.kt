/*
 * Holds one download task's stored fields plus in-memory progress state, and sorts tasks so that
 * the latest finishTime comes first.
 */
package com.teldatro.train.offlinecache.model

import android.os.SystemClock

import kotlin.jvm.Transient

data class OfflineCacheInfo(
    var id: Long = 0,
    var key: String = "",
    var materialId: Int = 0,
    var name: String = "",
    var url: String = "",
    var path: String = "",
    var source: String = "",
    var extras: String = "",
    var state: Int = 0,
    var finishedLength: Long = 0,
    var contentLength: Long = 0,
    var createTime: Long = System.currentTimeMillis(),
    var finishTime: Long = 0
) : Comparable<OfflineCacheInfo> {

    @Transient
    var speed: Long = 0

    @Transient
    var tempSize: Long = 0

    @Transient
    var lastRefreshTime: Long = SystemClock.elapsedRealtime()

    @Transient
    var speedBuffer: MutableList<Long> = ArrayList()

    // State 2 means the download has completed
    val isFinished: Boolean
        get() = 2 == state

    override operator fun compareTo(other: OfflineCacheInfo): Int {
        // Only the sign of the Long difference is returned, which avoids a lossy Int conversion;
        // for example, finishTime 200 against 100 gives -1, so this task sorts first.
        val diff = finishTime - other.finishTime
        return when {
            diff == 0L -> 0
            diff > 0 -> -1
            else -> 1
        }
    }
}
