package com.lorreno.opensdk.base.event

/**
 * Connection details of the stream context: request id, address and the local and remote ports.
 */
data class ConnectInfoConfigEvent(
    val context: String,
    val requestId: String,
    val ip: String,
    val localPort: Int,
    val remotePort: Int
)
