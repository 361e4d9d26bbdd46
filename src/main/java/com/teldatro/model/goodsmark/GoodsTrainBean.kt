/*
 * Wraps an optional, mutable list of GoodsTrain records; the list itself may be null.
 */
package com.teldatro.model.goodsmark

data class GoodsTrainBean(
    var records: MutableList<GoodsTrain>?,
)
