package com.teldatro.scheduling.model

/**
 * One time segment of a shift (a work period or the rest period) as picked on the shift screen:
 * start and end hour/minute (null until picked), both as minutes from the day's start (the end
 * plus 1440 when it falls on the next day), and whether the end is on the next day.
 */
class TimeSelectBean {
    var startHour: Int? = null
    var startMin: Int? = null
    var endHour: Int? = null
    var endMin: Int? = null
    var startAllMins: Int = 0
    var endAllMins: Int = 0
    var isNextDay: Boolean = false
}
