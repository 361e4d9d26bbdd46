/*
 * Groups person records and event records; both lists start empty when omitted.
 */
package com.teldatro.model.ai.event

data class FlowEventPeriodGroupV2(
    val personList: List<FlowEventRecordV2> = arrayListOf(),
    val eventList: List<FlowEventRecordV2> = arrayListOf()
)
