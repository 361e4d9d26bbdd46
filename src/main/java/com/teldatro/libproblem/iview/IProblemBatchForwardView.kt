/*
 * Callbacks for batch forwarding that receive a page of problems with its total count, or a
 * nullable error message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemBatchForwardView : MvpView {

    fun getProblemList(mTotalCount: Int, mListData: List<ProblemBean>?)
    fun showDetailsError(errorMsg: String?)
}
