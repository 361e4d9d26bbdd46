/*
 * Holds a home item's passenger-flow and sales data as nullable, mutable lists of area and store
 * rankings, indicator details and trend chart data.
 */
package com.teldatro.model.homItemData

/**
 * Lists default to empty ArrayLists and trendEchartData to null, but callers must still
 * null-check, since any property may be set null.
 */
data class PassengerFlowInfo(
    var areaPassengerFlowRanking: List<AreaPassengerFlowRanking>? = ArrayList(),
    var areaSalesRanking: List<AreaSalesRanking>? = ArrayList(),
    var indicatorDataDetails: List<IndicatorDataDetail>? = ArrayList(),
    var storePassengerFlowRanking: List<StorePassengerFlowRanking>? = ArrayList(),
    var storeSalesRanking: List<StoreSalesRanking>? = ArrayList(),
    var trendEchartData: TrendEchartData? = null
)
