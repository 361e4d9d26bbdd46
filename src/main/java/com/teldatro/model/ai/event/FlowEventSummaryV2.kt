package com.teldatro.model.ai.event

/**
 * 总览页面流量数据，各事件类型上人数和事件的总数
 */
data class FlowEventSummaryV2(
    val period: String? = null,
    val pass: FlowEventCountV2? = null,
    val enter: FlowEventCountV2? = null,
    val out: FlowEventCountV2? = null,
    val fitting: FlowEventCountV2? = null,
    val stair: FlowEventCountV2? = null
)
