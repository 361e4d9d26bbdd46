/*
 * Declares two callbacks for a personal course screen, one for the self-study plan list and one
 * for learning-time ranking info.
 */
package com.teldatro.train.ui.material.view

import com.teldatro.model.train.LearnTimeRankingBean
import com.teldatro.train.ui.mine.adapter.SelfStudyPlanItemBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICourseMineView:MvpView {
    /**
     * The list comes first and is non-null, so a failed call must still pass a list.
     */
    fun getSelfStudyListResult(list: MutableList<SelfStudyPlanItemBean>,
                               isSuccess: Boolean)
    fun getMineCourseInfo(info:LearnTimeRankingBean?,isSuccess:Boolean)
}
