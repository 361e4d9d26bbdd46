/*
 * Callback contract for a task record analysis screen. It receives the shortage summary and the
 * per-shelf shortage detail, each as a nullable payload or an error message, plus a video URL with
 * no error counterpart.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.OutOfDeskAnItemInfo
import com.teldatro.model.robot.OutOfDeskOverView
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskRecordAnalysisView : MvpView {
    fun getShortageSummarySuccess(data: OutOfDeskOverView?)
    fun getShortageSummaryError(errorMessage: String?)
    fun getShortageShelfDetailSuccess(data: MutableList<OutOfDeskAnItemInfo>?)
    fun getShortageShelfDetailError(errorMessage: String?)
    fun getVideoUrl(url: String)
}
