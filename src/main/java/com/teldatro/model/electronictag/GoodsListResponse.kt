package com.teldatro.model.electronictag

/**
 * 获取商品信息列表数据
 */
data class GoodsListResponse(
    var goodsList:MutableList<GoodsBean>
)
