package com.teldatro.model.homItemData

/**
 * 组织-测试情况-考试测试列表
 */
data class LearnOverViewInfo5(
    var paperNum: Int? = null,
    var paperPassRate: String? = null,
    var paperUserNum: Int? = null
)
