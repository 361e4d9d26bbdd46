/*
 * Groups scanned goods for a layer; originalItemCount has no default, so every construction must
 * supply it.
 */
package com.teldatro.model.robot

data class AppUstScanGoodsInfo(
    var layer: Int? = null,
    var listGoods: List<DepScanGoodsDto>? = arrayListOf(),
    var originalItemCount: Int,
)
