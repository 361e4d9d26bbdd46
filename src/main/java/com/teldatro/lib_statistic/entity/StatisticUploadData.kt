package com.teldatro.lib_statistic.entity

/**
 * 聚合上报的总数据结构
 */
data class StatisticUploadData(
    var baseProperties: BaseProperties,
    var eventData: MutableList<EventData>,
    var devloper: DevloperData
)
