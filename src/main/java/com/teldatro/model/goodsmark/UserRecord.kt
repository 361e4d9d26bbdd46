/*
 * Immutable goods entry holding name, picture URL, count, optional version and creation time.
 */
package com.teldatro.model.goodsmark

data class UserRecord(
    val goodsName: String,
    val lastCreateTime: String?,
    val num: Int,
    val picUrl: String,
    val version: String?,
)
