package com.teldatro.lib_shopping_mall.beans

/**
 * @description 购物车的返回结果
 */
data class CartBean(
        // 分组列表
        var goodsInfo: MutableList<CartGoods>
)
