package com.lorreno.opensdk.base.event

/**
 * Progress status text of the stream context.
 */
data class ProgressStatusEvent(
    val context: String,
    val logMessage: String
)
