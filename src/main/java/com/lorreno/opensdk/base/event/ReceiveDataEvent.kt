package com.lorreno.opensdk.base.event

/**
 * Data of len bytes received on the stream context.
 */
data class ReceiveDataEvent(
    val context: String,
    val len: Int
)
