/*
 * Declares the callbacks through which the report center's curriculum statistics screen receives
 * training and study overview results, each with a success flag.
 */
package com.teldatro.train.ui.report.view

import com.teldatro.model.train.TrainOverview
import com.teldatro.model.train.TrainReportCurriculumOverview
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 数据统计+课程数据统计（报表中心）
 */
interface ReportCenterCurriculumView: MvpView {

    fun getAppTrainOverview(isSuccess: Boolean, data: TrainReportCurriculumOverview?)

    fun getAppStudyOverview(isSuccess: Boolean, data: TrainOverview?)

}
