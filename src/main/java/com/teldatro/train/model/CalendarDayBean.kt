package com.teldatro.train.model

import java.io.Serializable

/**
 * 历史课程-某月日历日期
 */
data class CalendarDayBean(
    var date: String = "",
    var hasRecord: Boolean = false   // 该日期是否有学习记录
) : Serializable
