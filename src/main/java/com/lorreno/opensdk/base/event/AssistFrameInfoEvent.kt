/*
 * Event pairing a window id with its assist frame info string.
 */
package com.lorreno.opensdk.base.event

data class AssistFrameInfoEvent(
    val winId: Int,
    val assistFrameInfo: String
)
