/*
 * One goods line of an order, with its quantity, a Double price and its spec list.
 */
package com.teldatro.lib_shopping_mall.beans

data class OrderGoods(
    var orderId:Int,
    var goodsId:Int,
    var name:String,
    var img:String,
    var quantity:Int,
    var actualPrice:Double,
    var productInfoVOS:List<SpecBean>,
)
