/*
 * Serializable notify setting with the same three fields as TaskMessageNotifyTimeBean, plus a list
 * of appointed people.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskMessageBeforeDeadlineNotifyTimeBean : Serializable {
    var duration:Int = 0
    var notifyType:Int = 0
    var notifyObjects:String = ""
    /**
     * The list starts as an empty ArrayList, never null.
     */
    var appointObjectList = arrayListOf<TaskBeforeDeadlinePersonModel>()
}
