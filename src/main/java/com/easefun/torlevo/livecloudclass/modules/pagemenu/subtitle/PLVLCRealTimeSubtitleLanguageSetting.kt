/*
 * Holds one subtitle setting, flags for showing original and translated lines, and the language
 * code chosen for each.
 */
package com.easefun.torlevo.livecloudclass.modules.pagemenu.subtitle

import com.pelrinex.livescenes.video.subtitle.vo.PLVLiveSubtitleSettingVO

internal data class PLVLCRealTimeSubtitleLanguageSetting(
    val subtitleSetting: PLVLiveSubtitleSettingVO?,
    val showOriginSubtitle: Boolean,
    val showTranslateSubtitle: Boolean,
    val originLanguage: String?,
    val translateLanguage: String?,
)
