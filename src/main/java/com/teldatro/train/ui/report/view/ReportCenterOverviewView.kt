/*
 * Declares the callbacks that deliver exam and study overview results to the report center's
 * overview screen, each with a success flag.
 */
package com.teldatro.train.ui.report.view

import com.teldatro.model.train.TrainOverview
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 数据统计+总览（报表中心）
 */
interface ReportCenterOverviewView: MvpView {

    fun getAppExamOverview(isSuccess: Boolean, data: TrainOverviewExam?)

    fun getAppStudyOverview(isSuccess: Boolean, data: TrainOverview?)

}
