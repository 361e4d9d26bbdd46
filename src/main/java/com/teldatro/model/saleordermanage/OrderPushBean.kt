/*
 * Mutable data class holding an order push message's title, content, order number, data and user
 * ids, and message type.
 */
package com.teldatro.model.saleordermanage

data class OrderPushBean(
        var title: String,
        var content: String,
        var orderSn: String,
        var dataId: String,
        var userId: String,
        var messageType: String
)
