/*
 * Holds one task's settings, execution targets and child execution records for display in a task
 * list.
 */
package com.teldatro.model.robot

/**
 * isExpand is the only non-null field and defaults to false.
 */
data class TaskListModel(
    var enable: Boolean? = false,
    var executeObjects: MutableList<ExecuteObjectInfo>? = null,
    var executeTime: String? = "",
    var mac: String? = "",
    var robotMapId: Int? = 0,
    var taskExecuteRecordList: MutableList<ChildTaskInfo>? = null,
    var taskId: Int? = 0,
    var taskName: String? = "",
    var taskType: Int? = 0,
    var isExpand: Boolean = false,
)
