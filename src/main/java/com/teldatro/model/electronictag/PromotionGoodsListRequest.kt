/*
 * Mutable request record in which maxRows and currentPage are Ints and every other field,
 * including isEffect, is a String.
 */
package com.teldatro.model.electronictag

data class PromotionGoodsListRequest(
    var userId: String,
    var storeId: String,
    var sid: String,
    var maxRows: Int,
    var currentPage: Int,
    var isEffect: String,
    var pricetagBarcode: String,
    var goodsBarcode: String,
    var goodsName: String
)
