/*
 * Groups a shelf name, image URL and product list; location and count checks are stored as Int
 * values.
 */
package com.teldatro.model.displaytask

data class BottomDisplay(
    var isCheckGoodsLocation: Int,         // 商品位置是否检查
    var shelfName: String?,                   // 货架名称
    var standardPicUrl: String?,              // 图片
    var productInfoList: List<ProductInfoList>?,
    var isGoodsNumRule:Int,
    var productInfo:String?
)
