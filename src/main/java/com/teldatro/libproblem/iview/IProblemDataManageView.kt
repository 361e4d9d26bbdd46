/*
 * Callbacks that receive a nullable list of data-management records, or a nullable failure
 * message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemDataManage
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDataManageView : MvpView {
    fun getDataManageSuccess(list: List<ProblemDataManage>?)
    fun onFailure(msg: String?)
}
