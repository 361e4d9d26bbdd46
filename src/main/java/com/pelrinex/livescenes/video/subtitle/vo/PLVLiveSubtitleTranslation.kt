/*
 * Pairs an original subtitle with an optional translation under a non-null index.
 */
package com.pelrinex.livescenes.video.subtitle.vo

data class PLVLiveSubtitleTranslation(
    val index: Int,
    val origin: PLVLiveSubtitleVO,
    val translation: PLVLiveSubtitleVO?,
)
