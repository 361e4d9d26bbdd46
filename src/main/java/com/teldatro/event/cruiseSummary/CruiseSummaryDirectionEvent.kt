package com.teldatro.event.cruiseSummary

/**
 * [isLeft] 是否跳转到巡查日历
 */
data class CruiseSummaryDirectionEvent(var isLeft: Boolean)
