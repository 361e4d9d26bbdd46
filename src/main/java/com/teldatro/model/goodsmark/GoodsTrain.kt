/*
 * Describes one training run: mutable id, version, status, progress and time, plus a UserRecord
 * list.
 */
package com.teldatro.model.goodsmark

data class GoodsTrain(
    var id: Int,
    var version: String?,
    var status: Int,
    var trainProgress: Double?,
    var createTime: String?,
    val totalNum: Int, // 本次训练 总数
    val goodsList: MutableList<UserRecord>?
)
