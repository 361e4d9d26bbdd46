/*
 * Callbacks for a recheck screen: a page of problems with its total count, a batch-check success,
 * or a nullable error message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemRecheckView : MvpView {

    fun getProblemList(mTotalCount: Int, mListData: List<ProblemBean>?)
    fun showDetailsError(errorMsg: String?)
    fun dealCheckBatchSuccess()
}
