/*
 * Immutable pair of one group id and a list of ids.
 */
package com.teldatro.model.video

data class AiPlaybackBean(
    val groupId: Int,
    val id: List<Int>
)
