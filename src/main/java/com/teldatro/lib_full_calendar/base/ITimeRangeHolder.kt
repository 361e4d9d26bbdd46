/*
 * Exposes begin and end times as Long values for schedule types.
 */
package com.teldatro.lib_full_calendar.base

interface ITimeRangeHolder {
    val beginTime : Long
    val endTime : Long
}
