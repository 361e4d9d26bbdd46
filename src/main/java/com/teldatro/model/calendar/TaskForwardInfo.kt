/*
 * Serializable forward record whose mutable fields all start at zero or empty string, so a new
 * instance holds no nulls.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskForwardInfo : Serializable {

    /**
     * createTime :
     * creatorId : 0
     * creatorName :
     * endTime :
     * forwardNum : 0
     * forwardTaskId : 0
     * forwardTaskName :
     * id : 0
     * remark :
     * sourceTaskId : 0
     * startTime :
     */
    var createTime:String = ""
    var creatorId:Int = 0
    var creatorName:String = ""
    var endTime:String = ""
    var forwardNum:Int = 0
    var forwardTaskId:Int = 0
    var forwardTaskName:String = ""
    var id:Int = 0
    var remark:String = ""
    var sourceTaskId:Int = 0
    var startTime:String = ""
    /**
     * forwardStartTime and forwardEndTime are missing from the field list above; they default to
     * empty strings and are kept apart from startTime and endTime.
     */
    var forwardStartTime:String = ""
    var forwardEndTime:String = ""
}
