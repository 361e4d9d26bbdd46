package com.lorreno.opensdk.base.event

/**
 * The network of the stream context was disconnected.
 */
data class NetworkDisconnectedEvent(
    val context: String
)
