/*
 * Wraps a single record time string that may be null.
 */
package com.teldatro.model.ai.event

data class FlowPeriod(
    val recordTime: String?
)
