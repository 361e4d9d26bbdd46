package com.lorreno.opensdk.base.event

/**
 * Bad file reported by the player for the stream context.
 */
data class BadFileEvent(
    val context: String
)
