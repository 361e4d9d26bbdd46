package com.teldatro.lib_store_home.model

/**
 * 待发起协助列表 data
 */
data class AssistRecordPageData(
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null,
    var pageCount: Int? = null,
    var content: List<AssistRecordItem>? = null
)
