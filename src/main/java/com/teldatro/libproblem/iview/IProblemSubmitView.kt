/*
 * Callbacks that a problem submission screen implements for drafts, problem and comment
 * submission, result lists, log modification and quick phrases. Failures arrive either as a
 * message through onFailure or as a code string through onCodeFailure. The quick-phrase success
 * callbacks and the help-record callback have empty default bodies, and the others must be
 * implemented.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.problem.MentionedUser
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.ProblemDraft
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemSubmitView : MvpView {
    fun onFailure(msg: String?)
    fun onCodeFailure(code: String?)
    fun saveDraftSuccess()
    fun getDraftSuccess(bean: ProblemDraft)
    fun getDraftError()

    fun submitToServerSuccess()




    /**
     * Reports the new comment's Int id with its creation time, text, media and mentioned users;
     * every argument except the id may be null.
     */
    fun submitCommentToServerSuccess(id: Int, createTime: String?, msg: String?, list: List<ProblemPicVideoBean>?, mentionedUser: List<MentionedUser>?)

    fun submitCommentToServerError(errorMsg: String?)


    fun submitToResultSuccess(dataList: List<ProblemBean>?)

    fun modifyLogSuccess()

    /**
     * 一句话不满意
     */
    fun getCheckQuickPhrasesSuccess(dataList: List<QuickPhrase>) {

    }

    /**
     * 一句话不满意
     */
    fun getCheckQuickPhrasesCSuccess(dataList: List<ChildQuickCategory>) {

    }

    fun getCheckQuickPhrasesFailure()

    fun submitHelpRecordSuccess() {

    }

}
