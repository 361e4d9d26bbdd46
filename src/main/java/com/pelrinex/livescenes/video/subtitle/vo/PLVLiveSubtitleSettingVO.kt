/*
 * Holds a live class's real-time subtitle settings. The companion factory builds them in one step
 * from the class detail's data fields, filling nullable fields with defaults where it can.
 */
package com.pelrinex.livescenes.video.subtitle.vo

import com.pelrinex.foundationsdk.component.exts.isLiteralTrue
import com.pelrinex.livescenes.model.PLVLiveClassDetailVO

data class PLVLiveSubtitleSettingVO(
    val enable: Boolean,
    val translationEnable: Boolean,
    val originLanguage: String?,
    val defaultTranslationLanguage: String?,
    val availableTranslationLanguages: List<String>,
    val displayLimit: Int?,
    val displayDelay: Int,
) {
    companion object {
        /**
         * A missing translation language list becomes an empty list and a missing display delay
         * becomes 0, so callers never see null for those two fields.
         */
        fun fromLiveDetail(liveDetail: PLVLiveClassDetailVO): PLVLiveSubtitleSettingVO {
            return PLVLiveSubtitleSettingVO(
                enable = liveDetail.data.realTimeSubtitleEnabled.isLiteralTrue(),
                translationEnable = liveDetail.data.subtitleTranslationEnabled.isLiteralTrue(),
                originLanguage = liveDetail.data.subtitleSourceLanguage,
                defaultTranslationLanguage = liveDetail.data.subtitleTranslationLanguage,
                availableTranslationLanguages = liveDetail.data.subtitleTranslationLanguages ?: emptyList(),
                displayLimit = if (liveDetail.data.realTimeSubtitleDisplayNumberLimitEnabled.isLiteralTrue()) {
                    // The count is read only when the limit flag passes isLiteralTrue, and it can
                    // still be null if the detail omits it.
                    liveDetail.data.realTimeSubtitleDisplayNumber
                } else {
                    // With the limit flag off, the limit is null no matter what count the detail
                    // holds.
                    null
                },
                displayDelay = liveDetail.data.realTimeSubtitleDisplayDelay ?: 0,
            )
        }
    }
}
