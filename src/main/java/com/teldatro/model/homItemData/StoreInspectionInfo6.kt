/*
 * Holds one page of Record6 entries plus paging counters: current, pages, size, total.
 */
package com.teldatro.model.homItemData

/**
 * Only records starts non-null, as an empty mutable list.
 */
data class StoreInspectionInfo6(
    var countId: Any? = null,
    var current: Int? = null,
    var hitCount: Boolean? = null,
    var maxLimit: Any? = null,
    var optimizeCountSql: Boolean? = null,
    var orders: List<Any>? = null,
    var pages: Int? = null,
    var records: MutableList<Record6>? = mutableListOf(),
    var searchCount: Boolean? = null,
    var size: Int? = null,
    var total: Int? = null
)
