package com.dallalix.lib_video.model

import com.teldatro.model.ai.event.EventBaseEntity

/**
 * 客流事件汇总 UI
 *
 * 封装了特定时间段内的客流统计数据。
 */
data class FlowEventSummaryV2Ui(
    val period: String,
    val categories: List<FlowCategoryCountUi>,
    val flowType: Int,
    var expanded: Boolean = false
) : EventBaseEntity() {

    /** 根据 flowType 返回对应类型的总数（人数或人次），委托给分类数量的 displayCount 方法处理具体逻辑。
     *
     * @return 对应类型的总数。
     */
    val totalCount: Int
        get() = categories.sumOf { it.displayCount(flowType) }
}
