/*
 * Serializable label record whose fields default to zero or an empty string.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskLabelModel : Serializable {
    /**
     * createTime : 0
     * creatorId : 0
     * enterpriseId : 0
     * id : 0
     * isDelete : 0
     * labelName :
     */
    var createTime:Long = 0
    /**
     * createTime is a Long here, while TaskForwardInfo keeps its times as strings.
     */
    var creatorId:Int = 0
    var enterpriseId:Int = 0
    var id:Int = 0
    /**
     * isDelete is an Int rather than a Boolean, so it can hold values other than 0 and 1.
     */
    var isDelete:Int = 0
    var labelName:String = ""
}
