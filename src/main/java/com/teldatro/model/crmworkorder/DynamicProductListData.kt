/*
 * Serializable paged result of DynamicProductInfo records, with every counter at zero and records
 * an empty mutable list.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicProductListData : Serializable {
    var current = 0
    var records: MutableList<DynamicProductInfo> = java.util.ArrayList()
    var pages = 0
    var size = 0
    var total = 0
}
