/*
 * Holds one stored item with its counts (canNum, totalNum, trainNum), creator and enterprise ids,
 * a Long id, and a picture URL; the name, URL and both timestamps are strings that may be null.
 */
package com.teldatro.model.goodsmark

data class Record(
    val canNum: Int,
    val createTime: String?,
    val creatorId: Int,
    val enterpriseId: Int,
    val id: Long,
    val name: String?,
    val pictureUrl: String?,
    val totalNum: Int,
    val trainNum: Int,
    val updateTime: String?
)
