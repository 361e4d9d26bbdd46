/*
 * View contract for task lists loaded by creation time, either as plain lists or as overviews,
 * sharing one error callback.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskListByCreateTime
import com.teldatro.model.calendar.TaskOverviewListByCreateTime
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskCommonView : MvpView {

    /**
     * Both payloads may be null, and each one comes with the isGetByPull flag.
     */
    fun onGetTaskByCreateTime(taskListByCreateTime: TaskListByCreateTime?, isGetByPull: Boolean)

    fun onGetTaskOverviewByCreateTime(taskOverviewListByCreateTime: TaskOverviewListByCreateTime?, isGetByPull: Boolean)



    fun onError(message: String?)
}
