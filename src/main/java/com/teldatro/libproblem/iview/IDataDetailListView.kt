/*
 * Callbacks that hand a loaded list of problem records, or a nullable failure message, to the
 * implementing screen.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDataDetailListView : MvpView {
    fun getDataDetailListSuccess(list: List<ProblemBean>)
    fun onFailure(msg: String?)
}
