/*
 * Pairs an optional label name with a required creation time string.
 */
package com.teldatro.model.ai.event

data class AiEventTime(
    val labelName: String?,
    val createTime: String
)
