package com.teldatro.model.ai.event

/**
 * 流量统计折线图数据，各时间点的各事件的人数统计和事件数量统计
 */
data class FlowEventPeriodV2(
    val pass: FlowEventPeriodGroupV2? = null,
    val enter: FlowEventPeriodGroupV2? = null,
    val out: FlowEventPeriodGroupV2? = null,
    val fitting: FlowEventPeriodGroupV2? = null,
    val stair: FlowEventPeriodGroupV2? = null
)
