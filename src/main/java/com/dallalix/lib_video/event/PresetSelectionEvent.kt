package com.dallalix.lib_video.event

/**
 * 预置位详情
 */
data class PresetSelectionEvent(
    val presetId: Int,
    val presetNo: Int
)
