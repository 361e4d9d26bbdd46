/*
 * Callbacks for a problem list: the nullable list, a batch-check success, or an error message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemView : MvpView {
    fun showDetailsError(msg: String?)
    fun getProblemList(problemBeans: List<ProblemBean>?)
    fun dealCheckBatchSuccess()
}
