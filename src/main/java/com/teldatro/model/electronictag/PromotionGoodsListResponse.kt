/*
 * Wraps a MutableList of PromotionGoods entries that callers can modify in place.
 */
package com.teldatro.model.electronictag

data class PromotionGoodsListResponse(
    var promotionGoodsList: MutableList<PromotionGoods>
)
