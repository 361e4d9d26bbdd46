package com.teldatro.model.storehome

import java.io.Serializable

/**
 *Describe: 排名类别下的问题详情
 */
data class StoreIssueRank(
    var indicator: String? = null,
    var indicatorName: String? = null,
    var order: String? = null,
    var order_desc: String? = null,
    var isCheck: Boolean = false,
    var list: MutableList<StoreIssue>? = null
) : Serializable
