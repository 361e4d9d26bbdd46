/*
 * Serializable mutable holder for one task's time window, status values, name and executor
 * attachment list.
 */
package com.teldatro.model.calendar

import java.io.Serializable

class TaskExecutorPicData : Serializable {
    var id = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var taskStatus = 0
    var isExpired = 0
    var executorPics: List<TaskAttach> = emptyList()
    var taskName = ""
}
