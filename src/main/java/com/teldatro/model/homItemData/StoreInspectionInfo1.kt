package com.teldatro.model.homItemData

/**
 *  描述:    门店巡店接口1
 */
data class StoreInspectionInfo1(
    var content: List<Content>? = ArrayList(),
    var pageCount: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null
)
