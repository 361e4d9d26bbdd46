/*
 * Callbacks for a defer-audit detail screen: the loaded detail, an operation success with no
 * payload, and a failure with a nullable message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemDeferAuditDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDeferAuditDetailView : MvpView {
    fun getDetailSuccess(bean: ProblemDeferAuditDetailBean)
    fun operateSuccess()
    fun getFailure(msg: String?)
}
