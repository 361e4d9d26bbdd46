/*
 * Implements the department-executor click callback with an empty handler, so department clicks
 * passed to it do nothing.
 */
package com.teldatro.libtask.activity

import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.model.calendar.TaskDeptInfo

class EmptyDeptExecutorCallback : TaskDeptExecutorInterface {
    override fun onDeptExecutorClicked(deptInfo: TaskDeptInfo) {

    }
}
