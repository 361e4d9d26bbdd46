package com.teldatro.lib_shopping_mall.beans

/**
 * One goods item of a home component, as /mall/appGoodsActivity/verifyGoods returns it for the
 * goods ids a topic or tab component lists.
 */
class GoodsBean {
    var goodsId: Int = 0
    var goodsName: String? = null
    var description: String? = null
    var img: String? = null
    var minPrice: Float = 0f
    var originalPrice: Float = 0f
    var stock: Int = 0
}
