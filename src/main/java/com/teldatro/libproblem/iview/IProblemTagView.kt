/*
 * Callbacks for problem tags: saving a new tag gives a nullable tag and message, loading gives the
 * tag list, and a failure gives a nullable message.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.problem.ProblemTagBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemTagView : MvpView {
    fun saveNewTagSuccess(data: ProblemTagBean?, msg: String?)
    fun getTagSuccess(tags: List<ProblemTagBean>)
    fun getTagFailure(msg: String?)
}
