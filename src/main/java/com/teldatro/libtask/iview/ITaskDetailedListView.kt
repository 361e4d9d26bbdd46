/*
 * View contract that receives a non-null detailed task overview list with the isGetByPull flag, or
 * a nullable error message.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskOverviewListByCreateTime
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskDetailedListView : MvpView {

    fun onGetDetailedList(data: TaskOverviewListByCreateTime, isGetByPull: Boolean)

    fun onError(message: String?)
}
