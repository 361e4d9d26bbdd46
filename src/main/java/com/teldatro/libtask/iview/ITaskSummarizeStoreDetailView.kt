package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskSummarizeStoreDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * View contract that receives a nullable store summary detail list or a nullable error message.
 */
interface ITaskSummarizeStoreDetailView:MvpView {
    fun getSummaryStoreDetailListSuccess(data: List<TaskSummarizeStoreDetailBean>?)
    fun getListError(msg: String?)
}
