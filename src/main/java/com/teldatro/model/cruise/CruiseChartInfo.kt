/*
 * One chart point: x label plus left and right y values.
 */
package com.teldatro.model.cruise

data class CruiseChartInfo(
    var xData: String? = "",
    var leftYData: Float? = 0f,
    var rightYData: Float? = 0f
)
