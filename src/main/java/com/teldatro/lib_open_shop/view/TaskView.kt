/*
 * Receives calendar tasks grouped under string keys, task counts under string keys, and a flat
 * task list. Both maps may be null.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.ReportBean
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskView: MvpView {
    fun getCalendarTaskList(taskMap: Map<String,List<ReportBean>>?)
    fun getTaskCount(taskCountMap: Map<String,Int>?)
    fun getTaskList(taskList:List<ReportBean>)
}
