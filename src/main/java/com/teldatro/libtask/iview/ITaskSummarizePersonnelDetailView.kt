package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskPersonnelDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * View contract that receives a nullable personnel summary detail list or a nullable error
 * message.
 */
interface ITaskSummarizePersonnelDetailView:MvpView {
    fun getPersonnelSummaryListSuccess(data: List<TaskPersonnelDetailBean>?)
    fun getListError(msg: String?)
}
