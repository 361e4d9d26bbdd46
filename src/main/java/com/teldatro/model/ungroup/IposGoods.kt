package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * One goods line of a POS ticket, shown by widget.ticket.TicketProductView: guidePrice is the
 * list price, price the price after discount.
 */
class IposGoods : Serializable {
    var goodsName: String? = null
    var guidePrice: Double = 0.0
    var quantity: Double = 0.0
    var discount: Double = 0.0
    var price: Double = 0.0
}
