/*
 * Lets a presenter deliver the day's main plan tasks and an overtime task list with its total. It
 * also delivers an exam's count status, keyed by exam id and paper id.
 */
package com.teldatro.train.ui.mine.view

import com.teldatro.model.train.PlanTask
import com.teldatro.ui.base.mvp.view.MvpView

interface MainPlanStudyTaskView: MvpView {

    /**
     * 获取当天主计划列表
     */
    fun getPlanMainList(isSuccess: Boolean, mainList: MutableList<PlanTask>?)

    /**
     * 获取剩余天数
     */
    fun getPLanOverTimeList(isSuccess: Boolean, overTimeList: MutableList<PlanTask>?, total: Int)


    /**
     * 获取考试剩余次数
     */
    fun getExamCountStatus(status: Int?, examId:Int, paperId: Int)

}
