package com.teldatro.train.offlinecache.cache

/**
 * Integer codes for a job's lifecycle, stored in info.state and passed to
 * CacheListener.onStateChanged.
 */
object CacheState {
    const val STATE_PREPARED = 0
    const val STATE_RUNNING = 1
    const val STATE_FINISHED = 2
    const val STATE_FAILED = 3
    const val STATE_PAUSED = 4
    const val STATE_WAITING = 5
}
