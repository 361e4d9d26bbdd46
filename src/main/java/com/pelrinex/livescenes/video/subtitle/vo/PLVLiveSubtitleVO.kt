package com.pelrinex.livescenes.video.subtitle.vo

/**
 * 字幕VO
 * @param index 所属消息的index值
 * @param stable 是否已确定
 * @param text 文本
 * @param textStartIndex 此段文本在所属消息中的开始index
 * @param language 文本所属的语言
 */
data class PLVLiveSubtitleVO(
    val index: Int,
    val stable: Boolean,
    val text: String,
    val textStartIndex: Int,
    val language: String
)
