package com.lorreno.opensdk.base.event

/**
 * Begin and end time of the played file of the stream context.
 */
data class FileTimeEvent(
    val context: String,
    val beginTime: Long,
    val endTime: Long
)
