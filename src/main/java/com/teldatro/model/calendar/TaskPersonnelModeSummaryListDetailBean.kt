/*
 * Serializable per-user summary row with task counts by state, four Float rates and nullable name
 * and URL strings.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskPersonnelModeSummaryListDetailBean : Serializable {

    /**
     * depName :
     * executeRate : 0
     * executingCount : 0
     * expireFinishRate : 0
     * finishRate : 0
     * finishedCount : 0
     * inspectingCount : 0
     * organizeName :
     * passRate : 0
     * pendingInspectionCount : 0
     * shopLeader :
     * thumbUrl :
     * total : 0
     * userId : 0
     * userName :
     */
    var depName:String? = ""
    /**
     * The rates are Float values defaulting to 0f, and nothing here checks their range.
     */
    var executeRate:Float = 0f
    var executingCount:Int = 0
    var expireFinishRate:Float = 0f
    var finishRate:Float = 0f
    var finishedCount:Int = 0
    var inspectingCount:Int = 0
    /**
     * The nullable strings default to an empty string, so a fresh instance holds no nulls until a
     * caller assigns one.
     */
    var organizeName:String? = ""
    var passRate:Float = 0f
    var pendingInspectionCount:Int = 0
    var shopLeader:String? = ""
    var thumbUrl:String? = ""
    /**
     * total is set on its own; nothing here ties it to the sum of the state counts.
     */
    var total:Int = 0
    var userId:Int = 0
    var userName:String? = ""
}
