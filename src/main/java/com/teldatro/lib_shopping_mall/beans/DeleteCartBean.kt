package com.teldatro.lib_shopping_mall.beans

/**
 * @description 删除购物车时入参实体类
 */
data class DeleteCartBean(
        var enterpriseSkuId: Int,
        var storeGoodsId: Int,
        var goodsId: Int,
        var shopId: Int
)
