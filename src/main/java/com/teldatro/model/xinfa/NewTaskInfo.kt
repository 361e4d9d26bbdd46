/*
 * Task data with every field nullable and defaulted, allowing construction with no arguments.
 */
package com.teldatro.model.xinfa

data class NewTaskInfo(
    var endDate: String? = "",
    var groupId: Int? = 0,
    var startDate: String? = "",
    var taskId: Int? = 0,
    var taskName: String? = "",
    var taskStatus: Int? = null,
    var taskTypeDto: TaskTypeDtoX? = TaskTypeDtoX()
)
