/*
 * Bundles keyed RawResult lists, per-key counts and a flat RawResult list, all nullable.
 */
package com.teldatro.model.stockout

data class LocationStatusAndNumVo(
    val appTotalLayerGoodsMap: Map<String, List<RawResult>>?,
    val missCategoryMap: Map<String, Int>?,
    val sortTotalList: List<RawResult>?
)
