/*
 * Callbacks that receive a nullable list of task names, or a nullable failure message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.ProblemTaskNameBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 问题巡店列表
 *
 */
interface IProblemTaskNameView : MvpView {
    fun getTaskInfo(list: List<ProblemTaskNameBean>?)
    fun onFailure(msg: String?)
}
