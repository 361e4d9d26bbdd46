package com.lorreno.opensdk.base.event

/**
 * The video size of the stream context changed.
 */
data class ResolutionChangedEvent(
    val context: String,
    val width: Int,
    val height: Int
)
