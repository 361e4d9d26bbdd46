/*
 * Pairs a nullable list of report rows, empty by default, with a total that defaults to 0.
 */
package com.teldatro.model

data class StoreAmountReportWarp(
    var data: MutableList<StoreAmountReportModel>? = arrayListOf(),
    var total: Int = 0
)
