/*
 * First OperatingIndexInfo section: chart points, order total, sales and unit price, all nullable.
 */
package com.teldatro.model.homItemData

data class OperatingIndexInfo1(
    var lineChart: MutableList<LineChartData>? = mutableListOf(),
    var orderTotal: Int? = null,
    var sales: Double? = null,
    var unitPrice: Float? = null
)
