/*
 * Holds one page of Record items together with its paging figures: current page, page size, page
 * count and total.
 */
package com.teldatro.model.homItemData

/**
 * Every field is nullable and defaults to null, so absent values stay null.
 */
data class StoreDataInfo3(
        var countId: Any? = null,
        var current: Int? = null,
        var hitCount: Boolean? = null,
        var maxLimit: Any? = null,
        var optimizeCountSql: Boolean? = null,
        var orders: List<Any>? = null,
        var pages: Int? = null,
        var records: List<Record>? = null,
        var searchCount: Boolean? = null,
        var size: Int? = null,
        var total: Int? = null
)
