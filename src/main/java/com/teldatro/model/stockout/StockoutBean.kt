/*
 * Holds one stockout record, with counts and a rate stored as text.
 */
package com.teldatro.model.stockout

/**
 * Only locationInfo is nullable; every other field is non-null.
 */
data class StockoutBean(
    val id: Int,
    val depId: Int,
    val depName: String,
    val imageUrl: String,
    val createTime: String,
    val totalNum: Int,
    val missingNum: Int,
    val missingRate: String,
    val shelfName: String,
    val isView: Int,
    val locationInfo: LocationStatusAndNumVo?
)
