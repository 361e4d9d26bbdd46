/*
 * View contract for task summaries. Results arrive either in store mode or in personnel mode, with
 * one shared error callback. Both payloads may be null.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskPersonnelModeSummaryListData
import com.teldatro.model.calendar.TaskStoreModeSummaryListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskSummarizeView : MvpView {


    fun getStoreSummaryListSuccess(data: TaskStoreModeSummaryListData?)
    fun getPersonnelSummaryListSuccess(data: TaskPersonnelModeSummaryListData?)
    fun getListError(msg: String?)
}
