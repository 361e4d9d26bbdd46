/*
 * Holds an event count for a required period string, on top of EventBaseEntity.
 */
package com.teldatro.model.ai.event

data class FlowEventSummary(
    val period: String,
    val eventCount: Int
) : EventBaseEntity()
