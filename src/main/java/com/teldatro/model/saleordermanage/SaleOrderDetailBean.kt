/*
 * Groups an order's info, its address and its goods list; each starts as null until set.
 */
package com.teldatro.model.saleordermanage

class SaleOrderDetailBean {
    var orderVo: OrderVo? = null //订单信息
    var userAddressVO: UserAddressVO? = null //地址信息
    var orderGoodsVoList: List<OrderGoodsVo>? = null //订单商品信息
}
