/*
 * Serializable paged result of DynamicSupplierInfo records, shaped like DynamicProductListData,
 * with counters starting at zero.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicSupplierListData : Serializable {
    var current = 0
    var records: MutableList<DynamicSupplierInfo> = java.util.ArrayList()
    var pages = 0
    var size = 0
    var total = 0
}
