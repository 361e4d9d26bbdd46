package com.lorreno.opensdk.base.event

/**
 * Raw stream data of the stream context: the first len bytes of data.
 */
class StreamCallbackEvent(
    val context: String,
    val data: ByteArray,
    val len: Int
)
