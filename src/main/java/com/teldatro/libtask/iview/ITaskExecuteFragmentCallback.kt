/*
 * Callbacks for updating the bottom layout and committing user comments.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskUserCommentVo

interface ITaskExecuteFragmentCallback {
    fun updateBottomLayout(userId: Int)
    fun commit( commentVo:List<TaskUserCommentVo>,isExecutionDetail: Boolean)
}
