/*
 * View callback receiving a task's user data, or null when none.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 日程中心-批复
 */
interface ITaskExecuteView : MvpView {

    fun onGetTaskUserVo(taskUsersVo: TaskUsersVo?)
}
