/*
 * Carries a person count and an event count, both defaulting to zero when absent.
 */
package com.teldatro.model.ai.event

data class FlowEventCountV2(
    val personCount: Int = 0,
    val eventCount : Int = 0,
)
