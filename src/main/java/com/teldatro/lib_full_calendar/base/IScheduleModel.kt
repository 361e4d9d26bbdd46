/*
 * Defines serializable schedule entries, each carrying a begin and end time.
 */
package com.teldatro.lib_full_calendar.base

import java.io.Serializable

interface IScheduleModel : ITimeRangeHolder , Serializable {
    fun getTaskId(): Long {
        // Only DailyTaskModel entries have a real id; any other model returns -1.
        return if(this is DailyTaskModel)
            this.id
        else
            -1
    }
}
