/*
 * Declares the single callback that delivers a list of exam results, or null, with a success flag.
 */
package com.teldatro.train.ui.report.view

import com.teldatro.model.train.ExamResult
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 数据统计+考试报表成绩（智能报表中心）
 */
interface ReportStaticExamResultView: MvpView {

    fun getAppExamResult(isSuccess: Boolean, data: List<ExamResult>?)

}
