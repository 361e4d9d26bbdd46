/*
 * Holds sales goal figures for the current period and month; every field is nullable and may be
 * absent.
 */
package com.teldatro.lib_store_home.model

data class SaleGoalDetailVo(
    val thisPeriodSaleGoal: Float?, //'本期销售任务
    val thisPeriodSaleReachRate: Float?, //'本期销售达成率
    val thisPeriodSaleRingIncreaseRate: Float?, //'本期销售环比增长率
    val thisMonthSaleGoal: Float?, //'本月销售任务
    val thisMonthSaleReachRate: Float?, //'本月销售达成率
)
