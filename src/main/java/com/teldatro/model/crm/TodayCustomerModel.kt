/*
 * Holds one page of TodayCustomerItem records with its paging counters.
 */
package com.teldatro.model.crm

data class TodayCustomerModel(
    var records: List<TodayCustomerItem>,
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int
)
