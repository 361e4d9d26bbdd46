/*
 * Mutable data class holding a list of OrderGoods, with totalPrice kept as a String.
 */
package com.teldatro.lib_shopping_mall.beans

data class OrderBean(
  var id: Int,
  var orderSn: String,
  var orderGoodsVOS: List<OrderGoods>,
  var totalQuantity: Int,
  var totalPrice: String,
  var orderStatus: Int,
  var orderType: Int
)
