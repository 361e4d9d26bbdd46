/*
 * Pairs a month label with one integer value for a chart point.
 */
package com.teldatro.lib_open_shop.bean

data class ChartDataModel(var monthStr: String, var monthData: Int)
