/*
 * Holds a list of FlowEventDetailBean records with current, pages and total counts, plus the
 * inherited hide flag.
 */
package com.teldatro.model.ai.event

data class FlowEventDetail(
    val records: MutableList<FlowEventDetailBean>,
    val current: Int,
    val pages: Int,
    val total: Int
) : EventBaseEntity()
