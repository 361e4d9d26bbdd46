/*
 * Payload for the TRANSLATE socket event: translated text for one subtitle index and language.
 */
package com.pelrinex.livescenes.video.subtitle.vo

data class PLVLiveSubtitleSocketEventTranslate(
    val index: Int?,
    val language: String?,
    val result: String?,
) {
    companion object {
        const val EVENT = "TRANSLATE"
    }
}
