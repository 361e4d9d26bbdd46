/*
 * Callbacks that a problem-creation screen implements to receive several things: inspection items,
 * related problems, candidate users, forward types, the check user, quick phrases and the save
 * outcome. The quick-phrase success callbacks and the copy-detail callback have empty default
 * bodies, so implementers override only the ones they use.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.problem.InspItem
import com.teldatro.model.problem.ProblemCheckResult
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.problem.ProblemRelatedBean
import com.teldatro.model.problem.ProblemUserInfoBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemCreateView : MvpView {
    fun getInspItem(list: List<InspItem>)
    fun getProblemRelated(list: List<ProblemRelatedBean>)
    fun getUsersForProblem(list: List<ProblemUserInfoBean>)
    /**
     * This and the CC variant below both deliver the forward type as a plain Int.
     */
    fun getProblemForwardType(forwardType: Int)
    fun saveProblemSuccess()
    fun getCheckUser(user: ProblemCheckResult.DataBean.CheckBean)
    fun onFailure(msg: String?)

    fun onlyTakePhoto(isOnlyTakePhoto: Boolean)

    fun getProblemCCForwardType(forwardType: Int)
    fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {
        //do nothing
    }

    /**
     * Unlike the two quick-phrase success callbacks, this one has no default body, so every
     * implementer must provide it.
     */
    fun getCheckQuickPhrasesFailure()
    fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {
        //do nothing
    }

    fun getCopyCreateProblemDetail(data: ProblemDetailBean) {

    }
}
