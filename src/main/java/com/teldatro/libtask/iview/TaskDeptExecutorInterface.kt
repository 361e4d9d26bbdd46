package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskDeptInfo

/**
 * Callback with one method, which receives the non-null TaskDeptInfo of a clicked department
 * executor.
 */
interface TaskDeptExecutorInterface {
    fun onDeptExecutorClicked(deptInfo: TaskDeptInfo)
}
