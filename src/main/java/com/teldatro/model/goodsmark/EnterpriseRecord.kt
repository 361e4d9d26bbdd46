/*
 * Mirrors EnterpriseGoodsRecord, but creatorId, creatorName and picUrl may be null, and the time
 * field is createTime.
 */
package com.teldatro.model.goodsmark

data class EnterpriseRecord(
    val count: Int,
    val createTime: String,
    val creatorId: Int?,
    val creatorName: String?,
    val goodsName: String,
    val picUrl: String?
)
