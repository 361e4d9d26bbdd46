package com.teldatro.model.cruise.video

/**
 * Groups the cruise tasks committed on a single date; both fields default to null.
 */
data class CruiseDailyRecord(var commitDate: String? = null,//提交的日期 yyyy-MM-dd
                             var taskList: List<CruiseDailyBean>? = null)
