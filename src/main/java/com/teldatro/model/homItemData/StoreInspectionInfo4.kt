/*
 * Holds one page of Content4 rows plus an untyped head list; head defaults to null while content
 * defaults to an empty list, and the paging numbers start as null.
 */
package com.teldatro.model.homItemData

data class StoreInspectionInfo4(
    var content: MutableList<Content4>? = mutableListOf(),
    var head: MutableList<Any>? = null,
    var pageCount: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null
)
