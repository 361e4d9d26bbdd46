/*
 * Mutable holder for an order status log entry, defaulting to zeros and empty strings.
 */
package com.teldatro.model.saleordermanage

class OrderStatusLogVo {
    var nowStatus: Int = 0
    var showStatus: Int = 0
    var time: String = ""
    var name: String = ""
    var orderStatusName: String = ""
}
