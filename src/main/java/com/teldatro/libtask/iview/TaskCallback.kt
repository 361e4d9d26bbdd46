package com.teldatro.libtask.iview

import com.teldatro.libtask.adapter.TaskOverviewAdapter
import com.teldatro.model.calendar.TaskUsersVo

/**
 * Callback for task list rows. It takes clicks and deletes by position, executor clicks by
 * TaskUsersVo, and a request to show the shrink button.
 */
interface TaskCallback {
    fun onTaskClicked(position: Int)
    fun onDelete(position: Int)
    fun onTaskExecutorClicked(taskUsersVo: TaskUsersVo)

    /**
     * It receives the TaskOverviewAdapter.TaskOverviewHolder itself rather than a position.
     */
    fun onShowShrinkButton(holder: TaskOverviewAdapter.TaskOverviewHolder)
}
