package com.lorreno.opensdk.base.event

/**
 * The stream context reached its end.
 */
data class PlayFinishedEvent(
    val context: String
)
