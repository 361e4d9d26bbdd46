/*
 * Declares the callbacks that deliver exam overview and exam distribution results to the report
 * center's exam statistics screen, each with a success flag.
 */
package com.teldatro.train.ui.report.view

import com.teldatro.model.train.ExamDistributeModel
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 数据统计+考试数据统计（报表中心）
 */
interface ReportCenterExaminationView: MvpView {

    fun getAppExamOverview(isSuccess: Boolean, data: TrainOverviewExam?)

    fun getAppExamDistribute(isSuccess: Boolean, data: ExamDistributeModel?)

}
