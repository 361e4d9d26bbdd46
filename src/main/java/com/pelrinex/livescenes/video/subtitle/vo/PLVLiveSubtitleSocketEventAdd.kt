/*
 * Payload for the ADD socket event, carrying one subtitle slice; any field may be absent.
 */
package com.pelrinex.livescenes.video.subtitle.vo

data class PLVLiveSubtitleSocketEventAdd(
    val index: Int?,
    val language: String?,
    val relativeTime: Int?,
    val replaceIndex: Int?,
    val sliceType: Int?,
    val text: String?,
) {
    companion object {
        const val EVENT = "ADD"
    }
}
