package com.teldatro.train.model

import java.io.Serializable

/**
 * 历史课程-某月日历接口 data 对应模型
 */
data class HistoryCalendarResponseBean(
    var startDate: String = "",     // 月份查询起始日期
    var endDate: String = "",       // 月份查询结束日期
    var days: MutableList<CalendarDayBean>? = null
) : Serializable
