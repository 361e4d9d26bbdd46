/*
 * Holds the same three fields as TaskMessageNotifyTimeBean, but as a separate Serializable type.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskMessageUnInspectorNotifyTimeBean : Serializable {
    var duration:Int = 0
    var notifyType:Int = 0
    var notifyObjects:String = ""
}
