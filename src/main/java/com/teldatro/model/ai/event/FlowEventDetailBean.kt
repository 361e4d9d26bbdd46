/*
 * Pairs an optional record time with in and out counts, on top of EventBaseEntity.
 */
package com.teldatro.model.ai.event

data class FlowEventDetailBean(
    val recordTime: String?,
    val inCount1: Int,
    val outCount1: Int
) : EventBaseEntity()
