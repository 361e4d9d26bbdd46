/*
 * Holds one page of Content5 rows with the same shape as the Content4 page: an untyped head list
 * that starts null, content that starts empty, and nullable paging counts.
 */
package com.teldatro.model.homItemData

data class StoreInspectionInfo5(
    var content: MutableList<Content5>? = mutableListOf(),
    var head: MutableList<Any>? = null,
    var pageCount: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null
)
