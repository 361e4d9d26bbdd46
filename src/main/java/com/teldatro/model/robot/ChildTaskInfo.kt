/*
 * Nullable, defaulted record of one task execution: ids, name, type, status, error code and timing
 * strings.
 */
package com.teldatro.model.robot

data class ChildTaskInfo(
    var endTime: String? ="",
    var errCode: String? ="",
    var executeTime: String? ="",
    var startTime: String? ="",
    var status: Int? =0,
    var taskExecuteRecordId: Int? =0,
    var taskId: Int? =0,
    var taskName: Any? =Any(),
    var taskType: Int? =0
)
