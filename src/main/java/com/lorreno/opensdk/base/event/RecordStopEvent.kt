package com.lorreno.opensdk.base.event

/**
 * Local recording of the stream context stopped, with its error code.
 */
data class RecordStopEvent(
    val context: String,
    val error: Int
)
