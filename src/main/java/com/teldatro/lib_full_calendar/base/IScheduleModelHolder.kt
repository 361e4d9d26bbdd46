/*
 * Groups a list of schedule entries under one overall begin and end time.
 */
package com.teldatro.lib_full_calendar.base

interface IScheduleModelHolder : ITimeRangeHolder{
    val schedules :  List<IScheduleModel>
}
