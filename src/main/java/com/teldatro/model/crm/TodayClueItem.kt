package com.teldatro.model.crm

/**
 * 今日线索对象
 */
data class TodayClueItem(
    var id: String,
    var cluingSource: String,
    var cluingSourceName: String?,
    var brand: String?,
    var shopCount: Int?,
    var username: String?
)
