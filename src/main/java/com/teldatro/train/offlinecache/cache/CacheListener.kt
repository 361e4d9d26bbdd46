package com.teldatro.train.offlinecache.cache

/**
 * Called from engine.handler with coalesced values, so some progress and speed steps may never be
 * delivered.
 */
interface CacheListener {
    /**
     * state change
     *
     * @param key   id
     * @param state state
     */
    fun onStateChanged(key: String, state: Int)

    /**
     * progress change
     *
     * @param key             id
     * @param finishedLength  finished
     * @param contentLength   total
     */
    fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long)

    /**
     * speed change
     *
     * @param key    id
     * @param speed  speed
     */
    fun onSpeedChange(key: String, speed: Long)
}
