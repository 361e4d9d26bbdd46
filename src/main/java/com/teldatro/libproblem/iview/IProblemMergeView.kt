/*
 * Callbacks for problem merging that receive a nullable list of problems, or a nullable failure
 * message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 问题合并
 */
interface IProblemMergeView : MvpView {
    fun getMergeProblemSuccess(problemBeans: List<ProblemBean>?)

    fun onFailure(msg: String?)
}
