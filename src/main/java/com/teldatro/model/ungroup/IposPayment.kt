package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * One payment of a POS ticket; paymentName is the payment method shown on the ticket, price the
 * amount paid that way.
 */
class IposPayment : Serializable {
    var paymentName: String? = null
    var price: Double = 0.0
}
