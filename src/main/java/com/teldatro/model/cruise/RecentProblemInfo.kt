/*
 * Holds four optional lists, details, monthCount, monthTrend and typeCount, each null unless
 * supplied.
 */
package com.teldatro.model.cruise

data class RecentProblemInfo(
        var details: List<Detail>? = null,
        var monthCount: List<MonthCount>? = null,
        var monthTrend: List<MonthTrend>? = null,
        var typeCount: List<TypeCount>? = null
)
