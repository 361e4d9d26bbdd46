/*
 * Immutable trend chart data; only series may be null, unlike the other lists.
 */
package com.teldatro.lib_store_home.model

data class TrendEchartData(
    val reportTitle: String,
    val dataName: List<String>,
    val categories: List<String>,
    val series: List<List<Float>>?
)
