/*
 * Holds one page of Content2 items plus nullable paging counts.
 */
package com.teldatro.model.homItemData

data class Distributions(
    var content: MutableList<Content2>? = mutableListOf(),
    var pageCount: Int? = null,
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var totalCount: Int? = null
)
