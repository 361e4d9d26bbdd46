/*
 * Holds one named indicator value as a Float; the four comparison fields are typed Any?, so
 * readers must check their runtime type.
 */
package com.teldatro.model.homItemData

data class IndicatorDataDetail(
    var indicatorData: Float? = null,
    var indicatorName: String? = null,
    var indicatorType: Int? = null,
    var previousCycleIndicatorData: Any? = null,
    var ringIncreaseRate: Any? = null,
    var yoyIncreaseRate: Any? = null,
    var yoyIndicatorData: Any? = null
)
