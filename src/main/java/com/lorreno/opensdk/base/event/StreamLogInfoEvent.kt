package com.lorreno.opensdk.base.event

/**
 * Stream log text of the stream context; the message comes first.
 */
data class StreamLogInfoEvent(
    val logMessage: String,
    val context: String
)
