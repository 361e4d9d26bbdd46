package com.lorreno.opensdk.base.event

/**
 * The first frame of the stream context is shown.
 */
data class PlayBeganEvent(
    val context: String
)
