package com.teldatro.model.cruise

/**
 * Description:  巡店 －－－ 开始巡店：计划任务
 */
data class PlanTaskBean(
    val id: Int,
    val storePlanName: String?
)
