/*
 * Groups task execution records under one executeDate; the list defaults to empty but may be set
 * to null.
 */
package com.teldatro.model.robot

data class TaskRecordInfo(
    var executeDate: String? = "",
    var taskExecuteRecordResponseList: List<TaskRecordContentInfo>? = arrayListOf(),
)
