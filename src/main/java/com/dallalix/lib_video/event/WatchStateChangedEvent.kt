package com.dallalix.lib_video.event

/**
 * App 内 拉流转码
 */
data class WatchStateChangedEvent(val sceneId: Int, val isWatching: Int)
