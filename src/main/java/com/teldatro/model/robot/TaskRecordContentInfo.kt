/*
 * Holds one task execution record in nullable fields with defaults, so a no-argument instance is
 * possible; appStartTime alone defaults to null.
 */
package com.teldatro.model.robot

data class TaskRecordContentInfo(
    var endTime: String? = "",
    var errCode: String? = "",
    var executeTime: String? = "",
    var startTime: String? = "",
    var status: Int? = 0,
    var taskExecuteRecordId: Int? = 0,
    var taskId: Int? = 0,
    var taskName: String? = "",
    var taskType: Int? = 0,
    var appStartTime: String? = null,
)
