package com.teldatro.model.ungroup

import java.io.Serializable

/**
 * A goods line of an abnormal order (goods of Abnormal): goodsName, guidePrice (list price), quantity,
 * discount and price (the price paid).
 */
class AbnormalOrderGoods : Serializable {
    var goodsName: String? = null
    var guidePrice: Double = 0.0
    var quantity: Double = 0.0
    var discount: Double = 0.0
    var price: Double = 0.0
}
