package com.teldatro.model.cruise

/**
 * 巡店总览（考核扣分）
 */
data class CruiseOverviewEvaluationBean(
    val evaluationName: String,
    val failurePercent: Double
)
