package com.teldatro.lib_shopping_mall.beans

/**
 * What /mall/xcx/order/placeOrder answers for a placed order. The order screen only learns that
 * the order went through, so no field of it is read.
 */
class PlaceOrderGoodsDetailBean
