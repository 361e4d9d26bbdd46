package com.lorreno.opensdk.base.event

/**
 * Result of the stream context: code, and its source (0 rtsp, 1 hls, 3 NetSDK, 5 http, 99 open platform).
 */
data class PlayerResultEvent(
    val context: String,
    val code: String,
    val resultSource: Int
)
