package com.teldatro.model.saleordermanage

import java.io.Serializable

/** A goods line of a sale order in the order list (orderGoodsS of OrderBean): img (thumbnail) and name. */
class OrderGoods : Serializable {
    var img: String? = null
    var name: String? = null
}
