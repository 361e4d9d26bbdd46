package com.teldatro.model.homItemData

/**
 * 组织 - 测试情况-问卷调查列表
 */
data class LearnOverViewInfo6(
    var paperNum: Int? = null,
    var paperPassRate: String? = null,
    var paperUserNum: Int? = null
)
