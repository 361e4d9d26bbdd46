package com.teldatro.model.saleordermanage

/**
 * A goods line of a sale order's detail (orderGoodsVoList of SaleOrderDetailBean): img, name, the
 * chosen specs (productInfoVOS), goodsPrice, actualPrice and quantity.
 */
class OrderGoodsVo {
    var img: String? = null
    var name: String? = null
    var productInfoVOS: List<ProductInfoVOS>? = null
    var goodsPrice: String? = null
    var actualPrice: String? = null
    var quantity: Int = 0
}
