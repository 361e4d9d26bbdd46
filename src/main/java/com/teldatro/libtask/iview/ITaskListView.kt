/*
 * View contract for the task list screen. It receives pictures, drafts and the task configuration,
 * and pictures and drafts each have an error callback.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDraftModel
import com.teldatro.model.calendar.TaskPicDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskListView : MvpView {

    /**
     * The picture list is non-null and arrives with the fromFragment flag and a total count.
     */
    fun getPicListSuccess(fromFragment: Boolean, picturesList: List<TaskPicDetailBean>, total: Int)

    fun getPicListError(msg: String?)

    fun getDraftListSuccess(data: TaskDraftModel?)

    fun getDraftListError(msg: String?)

    fun onGetTaskConfiguration(taskConfiguration: TaskConfiguration)
}
