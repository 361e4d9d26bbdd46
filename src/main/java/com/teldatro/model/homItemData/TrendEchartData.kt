/*
 * Chart payload whose lists default to empty, while reportTitle and the two untyped values default
 * to null.
 */
package com.teldatro.model.homItemData

data class TrendEchartData(
    var categories: List<String>? = ArrayList(),
    var dataName: List<String>? = ArrayList(),
    var reportTitle: String? = null,
    var series: List<List<Float>>? = ArrayList(),
    var value: Any? = null,
    var value2: Any? = null
)
