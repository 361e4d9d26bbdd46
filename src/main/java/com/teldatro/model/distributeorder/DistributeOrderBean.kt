/*
 * Holds one distributor order: commission, user name, image, order number, creation time, goods
 * list and settlement status code with its name.
 */
package com.teldatro.model.distributeorder

data class DistributeOrderBean(
    var commission: Float,
    var userName: String,
    var img: String,
    var orderSn: String,
    var createTime: String,
    var distributorOrderGoodsCVos: List<OrderGoods>,
    var settledStatus: Int,
    var settledStatusName: String
)
