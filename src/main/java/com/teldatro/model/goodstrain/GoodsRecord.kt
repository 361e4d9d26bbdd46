/*
 * Immutable record with integer id, optional name and creation time, and a non-null GoodsPic list.
 */
package com.teldatro.model.goodstrain

data class GoodsRecord(
    val id: Int,
    val name: String?,
    val createTime: String?,
    val pictures: List<GoodsPic>
)
