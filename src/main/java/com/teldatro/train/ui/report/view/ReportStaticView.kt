/*
 * Declares the callbacks through which the smart report center's other statistics screen receives
 * user and department training reports, a course library page and training detail items.
 */
package com.teldatro.train.ui.report.view

import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.model.train.TrainCurriculumDetailReportItem
import com.teldatro.model.train.TrainDepartmentReport
import com.teldatro.model.train.TrainUserReport
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 数据统计+其他数据统计（智能报表中心）
 */
interface ReportStaticView: MvpView {

    /**
     * Each callback pairs a success flag with a nullable payload.
     */
    fun getAppTrainUserReport(isSuccess: Boolean, data: TrainUserReport?)

    fun getAppTrainDepartmentReport(isSuccess: Boolean, data: TrainDepartmentReport?)

    fun getCourseLibraryList(isSuccess: Boolean, data: TrainCourseLibraryPage?)

    fun getTrainingDetailReport(isSuccess: Boolean, data: List<TrainCurriculumDetailReportItem>?)

}
