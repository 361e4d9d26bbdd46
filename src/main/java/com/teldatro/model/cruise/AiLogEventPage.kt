/*
 * Holds one page of log events with paging counters; defaults describe an empty first page.
 */
package com.teldatro.model.cruise

data class AiLogEventPage(
    var records: MutableList<AiLogEventSimple> = mutableListOf(),
    var total: Long = 0,
    var size: Int = 0,
    var current: Int = 1,
    var pages: Int = 0
)
