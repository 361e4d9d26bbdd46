/*
 * Wraps a non-null list of GoodsRecord entries, each carrying its own pictures.
 */
package com.teldatro.model.goodstrain

data class GoodsTrainRecordBean(
    val records: List<GoodsRecord>
)
