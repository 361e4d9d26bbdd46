/*
 * Callback contract that reports a download's state, byte progress and speed changes, each keyed
 * by the download's key string.
 */
package com.teldatro.train.download.listener

interface DownloadListener {
    /**
     * 下载状态变化
     */
    fun onStateChanged(key: String, state: Int)

    /**
     * 下载大小变化
     */
    fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long)

    /**
     * 下载速度变化
     */
    fun onSpeedChange(key: String, speed: Long)
}
