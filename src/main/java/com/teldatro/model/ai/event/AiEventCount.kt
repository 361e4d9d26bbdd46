/*
 * Holds an immutable total-times value paired with a model label id.
 */
package com.teldatro.model.ai.event

data class AiEventCount(
    val totalTimes : Int,
    val modelLabelId : Int
)
