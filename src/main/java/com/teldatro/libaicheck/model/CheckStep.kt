/*
 * Describes one inspection step with its precaution text, images, list, optional audio URL and
 * sub-steps; it is Serializable, and its completion, video and photo flags can change after
 * creation.
 */
package com.teldatro.libaicheck.model

import java.io.Serializable

data class CheckStep(
    val id: Long,
    val name: String,
    val isImportant: Boolean,
    val allowSkip: Boolean,
    val precautionText: String,
    val precautionImages: List<String> = emptyList(),
    val subSteps: List<SubStep> = emptyList(),
    var isCompleted: Boolean = false,
    var hasVideo: Boolean = false,
    var hasPhoto: Boolean = false,
    val precautionList: List<String> = emptyList(), // 具体注意事项清单
    val audioUrl: String? = null  // 音频URL
) : Serializable
