package com.lorreno.opensdk.base.event

/**
 * Intelligent-video (IVS) information of the stream context.
 */
data class IVSInfoEvent(
    val context: String,
    val ivsInfo: String?,
    val infoSize: Long,
    val infoType: Long,
    val status: Long
)
