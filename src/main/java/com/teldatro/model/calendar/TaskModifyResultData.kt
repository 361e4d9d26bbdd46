/*
 * Holds an id with start and end time strings; unlike its sibling beans, it is not Serializable.
 */
package com.teldatro.model.calendar

class TaskModifyResultData {
    var id:Int = 0
    var startTime:String = ""
    var endTime:String = ""
}
