/*
 * Immutable value holder for a transmit socket event; every field is nullable, so any value the
 * payload lacks can stay null.
 */
package com.pelrinex.socket.event.transmit

data class PLVChangeDoubleModeEvent(
    val EVENT: String?,
    val autoId: Int?,
    val courseType: String?,
    val isCamClosed: Int?,
    val mode: String?,
    val pageId: Int?,
    val pptIsMain: Int?,
    val pushtime: Long?,
    val sessionId: String?,
    val step: String?,
    val timeStamp: Int?,
    val type: String?
)
