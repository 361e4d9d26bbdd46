/*
 * Getters, not stored fields: each read calls nowMillis again, so the value follows the clock.
 */
package com.teldatro.lib_full_calendar.schedule.components

import com.teldatro.lib_full_calendar.base.IScheduleModel
import com.teldatro.lib_full_calendar.tools.nowMillis

/**
 * 起止时间均为当前时间的毫秒数
 */
object NowLineModel : IScheduleModel {

    override val beginTime
        get() = nowMillis

    override val endTime
        get() = nowMillis
}
