/*
 * Indicator value plus ring increase rate; callers must handle null for either.
 */
package com.teldatro.lib_store_home.model

data class IndicatorDataDetail(
    val indicatorType: Int,
    val indicatorData: Float?,
    val ringIncreaseRate: Float?
)
