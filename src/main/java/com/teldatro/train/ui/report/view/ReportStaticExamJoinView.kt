/*
 * Declares the callbacks that hand the two exam participation reports, TrainExamReport and
 * TrainReportUserJoin, to the exam report screen with a success flag.
 */
package com.teldatro.train.ui.report.view

import com.teldatro.model.train.TrainExamReport
import com.teldatro.model.train.TrainReportUserJoin
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 数据统计+考试报表（智能报表中心）
 */
interface ReportStaticExamJoinView: MvpView {

    fun getAppExamDepJoin(isSuccess: Boolean, data: TrainExamReport?)

    fun getAppExamUserJoin(isSuccess: Boolean, data: TrainReportUserJoin?)

}
