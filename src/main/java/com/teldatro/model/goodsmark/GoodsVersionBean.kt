/*
 * Maps string keys to lists of GoodsRecord, and the whole map may be null; the standard List type
 * is written in full because this package declares its own List class.
 */
package com.teldatro.model.goodsmark

data class GoodsVersionBean(
    val goodsMap: Map<String, kotlin.collections.List<GoodsRecord>>?
)
