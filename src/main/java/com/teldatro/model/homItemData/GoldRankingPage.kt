/*
 * Holds one page of GoldRecord entries with its paging counters; every field may be null, and both
 * lists start empty.
 */
package com.teldatro.model.homItemData

data class GoldRankingPage(
    var current: Int? = null,
    var hitCount: Boolean? = null,
    var optimizeCountSql: Boolean? = null,
    var orders: List<Any?>? = mutableListOf(),
    var pages: Int? = null,
    var records: List<GoldRecord>? = mutableListOf(),
    var searchCount: Boolean? = null,
    var size: Int? = null,
    var total: Int? = null
)
