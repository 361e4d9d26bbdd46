/*
 * Serializable setting holding duration, notifyType and notifyObjects, which default to zero or an
 * empty string.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskMessageNotifyTimeBean : Serializable {
    var duration:Int = 0
    var notifyType:Int = 0
    var notifyObjects:String = ""
}
