package com.teldatro.model.aireport

/**
 * 获取订阅列表 bean
 */
data class SubReport(
    val records: List<SubReportBean>
)
