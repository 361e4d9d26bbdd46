/*
 * Holds one page of SpyRecordModel entries with paging counters; pages defaults to 0 when omitted.
 */
package com.teldatro.model.crm

data class SpyPageModel(
    var total: Int,
    var size: Int,
    var current: Int,
    var records: MutableList<SpyRecordModel>,
    var pages: Int = 0
)
