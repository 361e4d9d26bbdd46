package com.lorreno.opensdk.base.event

/**
 * Frames lost on the stream context.
 */
data class FrameLostEvent(
    val context: String
)
