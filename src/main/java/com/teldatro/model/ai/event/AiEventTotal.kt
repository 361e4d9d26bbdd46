/*
 * Holds an event total, the last event time and that event's label ID, all as nullable strings.
 */
package com.teldatro.model.ai.event

data class AiEventTotal(
    val eventTotal: String?,
    val lastEventTime: String?,
    val lastEventLabelId: String?
)
