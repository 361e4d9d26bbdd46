/*
 * Carries training status, progress, version and time plus a mutable Record list.
 */
package com.teldatro.model.goodsmark

data class GoodsReachBean(
    val isTrain: Boolean,
    val list: MutableList<Record>?,
    val trainProgress: Double?,
    val version: String?,
    val trainTime: String?
)
