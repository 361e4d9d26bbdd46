package obrorex.yongxiang.com.timerulerslib.views

import java.util.Calendar

/**
 * A stretch of time on the ruler: a recording (start..end), an event (type 1) or a single mark
 * (start only, drawn as a tick in flowColor; 0 means the ruler's own colour).
 * coverDateZeroOClockList holds the local midnight of every day the segment touches, so the
 * ruler can file it under each of those days.
 */
class RecordDataExistTimeSegment(var startTimeInMillisecond: Long, var endTimeInMillisecond: Long) {

    val coverDateZeroOClockList: MutableList<Long> = ArrayList()

    /**
     * Status of a recording from the server; 1 marks an event.
     */
    var type = 0
    var flowColor = 0

    /**
     * A mark that is not drawn as a flow tick.
     */
    var isBottom = false

    /**
     * Chosen in a list of segments.
     */
    var isChoose = false

    init {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTimeInMillisecond
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        while (calendar.timeInMillis <= endTimeInMillisecond) {
            coverDateZeroOClockList.add(calendar.timeInMillis)
            calendar.add(Calendar.DATE, 1)
        }
    }

    constructor(timeInMillisecond: Long) : this(timeInMillisecond, timeInMillisecond)

    constructor(startTimeInMillisecond: Long, endTimeInMillisecond: Long, type: Int) :
            this(startTimeInMillisecond, endTimeInMillisecond) {
        this.type = type
    }

    constructor(timeInMillisecond: Long, flowColor: Int, isBottom: Boolean) :
            this(timeInMillisecond, timeInMillisecond) {
        this.flowColor = flowColor
        this.isBottom = isBottom
    }

    constructor(startTimeInMillisecond: Long, endTimeInMillisecond: Long, flowColor: Int, isBottom: Boolean) :
            this(startTimeInMillisecond, endTimeInMillisecond) {
        this.flowColor = flowColor
        this.isBottom = isBottom
    }
}
