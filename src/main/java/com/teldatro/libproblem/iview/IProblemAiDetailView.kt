/*
 * Callbacks that a screen for an AI-detected problem implements for several actions: loading the
 * AI operation data, viewing standard details, submitting comments and results, forwarding, and
 * completing study. Most actions pair a success callback with an error callback that takes a
 * nullable message, and a general onFailure sits beside them.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.ProblemAiOperateData
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemAiDetailView : MvpView {
    /**
     * 操作—>详情
     */
    fun showDetailsSuccess(standardBean: ShopStandardBean)

    /**
     * Receives the problem id with the comment text and media list; both the text and the list may
     * be null.
     */
    fun submitCommentToServerSuccess(problemId: String, msg: String?, list: List<ProblemPicVideoBean>?)

    fun submitCommentToServerError(errorMsg: String?)

    /**
     * 该问题已被转发到工作群，确认提交抄送人吗？
     */
    fun hasForwardReview()

    /**
     * 转发失败
     */
    fun postForwardError(errorMsg: String?)

    /**
     * 完成
     */
    fun completeStudy(title: String, type: String)

    /**
     *  继续抄送
     */
    fun unCompleteStudy(msg: String?)

    /**
     * 不支持复查
     */
    fun noForwardReview()

    /**
     * 转发成功
     */
    fun postForwardSuccess()

    /**
     * 获取问题已知晓列表成功
     */
    fun getAiProblemLogSuccess(logList: List<AiProblemLog>?)

    fun showDetailsError(errorMsg: String?)

    /**
     * Delivers non-null AI operation data; getProblemAiError is its error counterpart.
     */
    fun getProblemAiSuccess(data: ProblemAiOperateData)

    fun getProblemAiError(errorMsg: String?)

    fun onFailure(msg: String?)

    fun submitToServerError(errorMsg: String?)

    fun submitToServerSuccess()

    /**
     * Takes no arguments, unlike the AI success and error callbacks.
     */
    fun getProblemAiStart()
}
