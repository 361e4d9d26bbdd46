/*
 * Holds one order's full details: a non-null address, its goods list, status codes, totals, and
 * each stage's time stored as a String.
 */
package com.teldatro.lib_shopping_mall.beans

data class OrderDetailInfo(
    var orderSn:String,
    var orderType:Int,
    var orderStatus:Int,
    var totalPrice:String,
    var totalQuantity:Int,
    var userAddressVO:UserAddress,
    var orderGoodsVOS:List<OrderGoods>,
    var remark:String,
    var paymentVoucher:String,
    var completeTime:String,
    var paymentTime:String,
    var createTime:String,
    var deliveryTime:String,
    var handleTime:String,
)
