/*
 * A single callback that delivers a non-null list of defer-audit records; this contract declares
 * no failure callback.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemDeferAuditBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDeferAuditView : MvpView{
    fun getDeferAuditList(list: List<ProblemDeferAuditBean>)
}
