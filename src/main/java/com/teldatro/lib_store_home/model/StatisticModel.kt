/*
 * Carries a total count and a return rate, each paired with its Qoq figure.
 */
package com.teldatro.lib_store_home.model

data class StatisticModel(
    val total: Int,
    val totalQoq: Float,
    val returnRate: Float,
    val returnRateQoq: Float
)
