/*
 * Screen callback receiving a success flag and the level-map growth report, which may be null.
 */
package com.teldatro.train.ui.grade.view

import com.teldatro.model.train.LevelMapUserReportModel
import com.teldatro.ui.base.mvp.view.MvpView

interface LevelMapGrowthReportView : MvpView {

    /**
     * 成长报告
     */
    fun getUserReportList(isSuccess: Boolean, model: LevelMapUserReportModel?)


}
