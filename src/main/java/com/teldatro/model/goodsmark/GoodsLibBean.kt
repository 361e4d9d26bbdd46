/*
 * Holds a goods library's training flag, category counts, progress and training time, all optional
 * but the flag.
 */
package com.teldatro.model.goodsmark

data class GoodsLibBean(
    val isTrain: Boolean,
    val trainCateNum: Int?,
    val successCateNum: Int?,
    val trainProgress: Double?,
    val canTrainCateNum: Int?,
    val trainTime: String?,
    val list: List?
)
