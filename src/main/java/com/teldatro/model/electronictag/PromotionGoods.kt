/*
 * Mutable data class for one promotion goods entry, with price and dates stored as Strings.
 */
package com.teldatro.model.electronictag

data class PromotionGoods(
    var PromotionalPrice: String,
    var pricetagBarcode: String,
    var goodsBarCode: String,
    var goodsName: String,
    var goodsInfoId: String,
    var PromotionDate: String,
    var updateTime: String
)
