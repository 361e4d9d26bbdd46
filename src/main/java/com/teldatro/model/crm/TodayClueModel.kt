/*
 * Holds one page of TodayClueItem records with its paging counters.
 */
package com.teldatro.model.crm

data class TodayClueModel(
    var records: List<TodayClueItem>,
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int
)
