/*
 * Receives a page of history training tasks and whether the request succeeded.
 */
package com.teldatro.train.ui.plan.view

import com.teldatro.model.train.HistoryTrainBean
import com.teldatro.ui.base.mvp.view.MvpView

interface TrainPlanHistoryView : MvpView {
    fun getHistoryInfo(historyList: List<HistoryTrainBean>?, isSuccess: Boolean)
}
