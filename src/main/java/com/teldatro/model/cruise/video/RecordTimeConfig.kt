package com.teldatro.model.cruise.video

import java.io.Serializable

/**
 * Serializable recording schedule with an all-day flag and a mutable list of TimeSection ranges.
 */
class RecordTimeConfig : Serializable {
    var allTimeRecord: Int? = 0 //全天录像0否,1是
    var timeSectionInfos: MutableList<TimeSection>? = ArrayList() //录像时间段
}
