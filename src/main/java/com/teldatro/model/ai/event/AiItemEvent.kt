/*
 * Holds one page of AiEventNew records, along with the total, size, current and pages counters.
 */
package com.teldatro.model.ai.event

data class AiItemEvent(
    var records: MutableList<AiEventNew>?,
    val total: Int,
    val size: Int,
    val current: Int,
    val pages: Int
)
