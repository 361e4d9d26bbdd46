/*
 * Pairs a month label with the integer value for that month.
 */
package com.teldatro.lib_new_product.bean

data class ChartDataModel(
    var monthStr: String,
    var monthData: Int
)
