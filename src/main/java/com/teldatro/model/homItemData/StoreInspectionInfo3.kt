/*
 * Holds one page of Content3 rows with nullable page count, page number, page size and total
 * count; content starts as an empty mutable list rather than null.
 */
package com.teldatro.model.homItemData

data class StoreInspectionInfo3(
    var content: MutableList<Content3>? = mutableListOf(),
    var pageCount: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null
)
