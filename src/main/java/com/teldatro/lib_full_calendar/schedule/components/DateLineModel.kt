/*
 * Singleton model for the date strip, with begin and end times starting at zero.
 */
package com.teldatro.lib_full_calendar.schedule.components

import com.teldatro.lib_full_calendar.base.IScheduleModel

object DateLineModel : IScheduleModel {

    override var beginTime = 0L

    override var endTime = 0L

}
