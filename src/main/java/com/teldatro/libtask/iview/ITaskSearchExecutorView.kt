/*
 * View contract with one callback, which receives a nullable TaskDetailVo and a non-null
 * TaskDeptInfo.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskSearchExecutorView : MvpView {
    fun onGetDeptUserInfo(taskDetailVo: TaskDetailVo?, deptInfo: TaskDeptInfo)
}
