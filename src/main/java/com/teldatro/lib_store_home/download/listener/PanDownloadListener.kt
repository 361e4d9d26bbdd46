/*
 * Declares callbacks that report a keyed download's state, byte progress and speed.
 */
package com.teldatro.lib_store_home.download.listener

interface PanDownloadListener {
    fun onStateChanged(key: String, state: Int)

    fun onProgressChanged(key: String, finishedLength: Long, contentLength: Long)

    fun onSpeedChange(key: String, speed: Long)
}
