/*
 * Read-only goods record with all fields non-null; its creation time is kept as the String
 * createTimeStr.
 */
package com.teldatro.model.goodsmark

data class EnterpriseGoodsRecord(
    val count: Int,
    val createTimeStr: String,
    val creatorId: Int,
    val creatorName: String,
    val goodsName: String,
    val picUrl: String
)
