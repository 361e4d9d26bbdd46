package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskUsersVo

/**
 * Callback with one method, which receives the non-null TaskUsersVo of a clicked executor.
 */
interface TaskExecutorInterface {
    fun onExecutorClicked(taskUsersVo: TaskUsersVo)
}
