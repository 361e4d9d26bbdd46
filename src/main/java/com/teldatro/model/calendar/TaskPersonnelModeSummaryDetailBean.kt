/*
 * Serializable per-task summary row with Int ids, Int times and Int flags.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskPersonnelModeSummaryDetailBean : Serializable {

    /**
     * endTime : 0
     * isExpired : 0
     * startTime : 0
     * taskId : 0
     * taskName :
     * taskStatus : 0
     * userId : 0
     */
    var endTime:Int = 0
    var isExpired:Int = 0
    var startTime:Int = 0
    var taskId:Int = 0
    /**
     * taskName is nullable but defaults to an empty string, so readers must handle null only after
     * a caller sets it.
     */
    var taskName:String? = ""
    var taskStatus:Int = 0
    var userId:Int = 0
}
