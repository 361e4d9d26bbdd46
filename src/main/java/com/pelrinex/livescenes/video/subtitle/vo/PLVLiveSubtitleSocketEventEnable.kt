/*
 * Payload for the ENABLE socket event: the on/off state plus the current subtitle's index and
 * timing, all nullable.
 */
package com.pelrinex.livescenes.video.subtitle.vo

data class PLVLiveSubtitleSocketEventEnable(
    val currentSubtitle: CurrentSubtitle?,
    val enable: Boolean?,
) {
    companion object {
        const val EVENT = "ENABLE"
    }

    data class CurrentSubtitle(
        val duration: Int?,
        val index: Int?,
        val providerDuration: Int?,
        val relativeTime: Int?,
        val sliceType: Int?,
    )
}
