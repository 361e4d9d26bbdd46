/*
 * Holds the criteria for listing task records; unset criteria default to null, and the read-only
 * pageSize defaults to Int.MAX_VALUE.
 */
package com.teldatro.model.robot

data class TaskRecordListFilterInfo(
    var depId : Int? = null,
    var status : Int? = null,
    var taskTypes : List<Int>? = arrayListOf(),
    var startTime : String? = null,
    val pageSize : Int = Int.MAX_VALUE
)
