/*
 * View contract for one-click pass. It receives the user list, query errors, the delete result and
 * the pass outcome.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskOncePassView : MvpView {
    fun onGetUserList(taskDetailVo: TaskDetailVo)
    fun onQueryError(message: String?)
    /**
     * message is non-null here, unlike the other messages in this contract.
     */
    fun onDelete(success: Boolean, message: String)
    fun onOneClick()
    fun onOnePassError(message: String?)
}
