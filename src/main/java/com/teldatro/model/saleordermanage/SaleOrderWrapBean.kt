/*
 * Holds one serializable page of OrderBean records with its paging counters.
 */
package com.teldatro.model.saleordermanage

import java.io.Serializable

class SaleOrderWrapBean : Serializable {

    var size = 0
    var total = 0
    var current = 0
    var pages = 0
    var records: List<OrderBean>? = null
}
