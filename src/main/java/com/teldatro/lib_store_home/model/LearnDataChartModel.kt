package com.teldatro.lib_store_home.model

/**
 * 体系化学习-门店学习看板
 */
data class LearnDataChartModel(
    var dateStr: String,
    var dateValue: Int,
)
