/*
 * Callbacks that receive a nullable mutable list of statistic results, which the implementer may
 * modify, or a failure message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemStatisticResult
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 问题巡店列表
 */
interface IProblemTaskView : MvpView{

    fun getTaskInfo(list: MutableList<ProblemStatisticResult>?)
    fun onFailure(msg: String?)
}
