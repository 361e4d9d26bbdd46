package com.teldatro.model.cruise

/**
 * 巡店总览（问题跟踪）
 */
data class CruiseOverviewProblemBean(
    val checkNum: Int,
    val claimNum: Int,
    val problemOverdueNum: Int,
    val reformNum: Int,
    val reviewNum: Int
)
