package com.dallalix.lib_video.model

import com.teldatro.model.ai.event.FlowEventRecordV2
import java.util.ArrayList

/**
 * 客流分类数量 UI
 *
 * 代表单个客流类别的客流数量以及关联记录列表。
 */
data class FlowCategoryCountUi(
    val category: FlowCategory,
    val personCount: Int,
    val eventCount: Int,
    var expanded: Boolean = false,
    var records: MutableList<FlowEventRecordV2> = ArrayList()
) {

    /**
     * 根据 flowType 获取对应的显示数量。
     *
     * @param flowType 客流类型（FLOW_TYPE_PEOPLE 或 FLOW_TYPE_VISITS）。
     * @return 对应类型的数量。
     */
    fun displayCount(flowType: Int): Int = when (flowType) {
        FLOW_TYPE_PEOPLE -> personCount
        // Any flowType other than FLOW_TYPE_PEOPLE, including unknown values, yields eventCount,
        // so totals default to visit counts.
        FLOW_TYPE_VISITS -> eventCount
        else -> eventCount
    }
}
