/*
 * Describes one goods entry with its creator, name, picture URL and time strings, and implements
 * Serializable.
 */
package com.teldatro.model.goodsmark

import java.io.Serializable

data class GoodsRecord(
    val createTime: String?,
    val creatorId: Int,
    val creatorPhoto: String?,
    val creatorName: String?,
    val goodsName: String?,
    val id: Int,
    val isDel: Int,
    val picUrl: String?,
    val updateTime: String?
) : Serializable
