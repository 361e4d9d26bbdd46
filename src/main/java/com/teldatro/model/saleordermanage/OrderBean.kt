package com.teldatro.model.saleordermanage

import java.io.Serializable

/**
 * A sale order of the order lists (records of SaleOrderWrapBean): id, orderSn, orderType (3 is
 * delivery by the shop, others pickup/express), the orderer (ordererName, ordererPhone), the receiver
 * (receiverName, receiverMobile, userAddress), storeName, orderTypeName, totalPrice, the status text
 * (orderStatusNameApp), the label of the next action (operationButtonName), deliverContent,
 * expectedDeliveryTime and the goods (orderGoodsS).
 */
class OrderBean : Serializable {
    var id: Int = 0
    var orderSn: String? = null
    var orderType: Int = 0
    var orderTypeName: String? = null
    var ordererName: String? = null
    var ordererPhone: String? = null
    var receiverName: String? = null
    var receiverMobile: String? = null
    var userAddress: String? = null
    var storeName: String? = null
    var totalPrice: String? = null
    var totalQuantity: Int? = null
    var orderStatusNameApp: String? = null
    var operationButtonName: String? = null
    var deliverContent: String? = null
    var expectedDeliveryTime: String? = null
    var orderGoodsS: MutableList<OrderGoods>? = null
}
