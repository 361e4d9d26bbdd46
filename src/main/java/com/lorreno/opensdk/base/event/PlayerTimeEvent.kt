package com.lorreno.opensdk.base.event

/**
 * Current play time of the stream context.
 */
data class PlayerTimeEvent(
    val context: String,
    val playTime: Long
)
