/*
 * Orders time ruler segments ascending by start millisecond, and segments with equal starts
 * compare as 0.
 */
package com.dallalix.lib_video.fragment

import obrorex.yongxiang.com.timerulerslib.views.RecordDataExistTimeSegment

class SegmentStartTimeComparator : Comparator<RecordDataExistTimeSegment> {
    override fun compare(
        o1: RecordDataExistTimeSegment,
        o2: RecordDataExistTimeSegment
    ): Int {
        return compareValues(o1.startTimeInMillisecond, o2.startTimeInMillisecond)
    }
}
