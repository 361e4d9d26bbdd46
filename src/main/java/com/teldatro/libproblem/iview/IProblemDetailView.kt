/*
 * Callbacks that a problem detail screen implements for operations on one problem. These cover
 * batch check, standard details, comments, forwarding, study completion, deletion, handler change
 * and device info. Most operations have their own error callback with a nullable message,
 * alongside the general onFailure. The single problem arrives as ProblemOperateData through
 * getSingleProblemSuccess.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.ProblemOperateData
import com.teldatro.model.problem.ProblemPicVideoBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.view.MvpView

interface IProblemDetailView : MvpView {
    /**
     * 批量检查成功（已修改 已复查 已完成）
     */
    fun checkSuccess()

    /**
     * 操作—>详情
     */
    fun showDetailsSuccess(standardBean: ShopStandardBean)

    /**
     * Both msg and list may be null, so a comment can arrive with text only, media only, or
     * neither.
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
     * 删除问题
     */
    fun deleteProblemSuccess()

    fun showDetailsError(errorMsg: String?)

    fun onFailure(msg: String?)

    fun submitToServerError(errorMsg: String?)

    fun submitToServerSuccess()

    fun getSingleProblemSuccess(data: ProblemOperateData)

    fun getSingleProblemError(errorMsg: String?)

    fun postHandlerChangeSuccess()

    fun postHandleChangeFail(errorMsg: String?)

    fun deleteFail(errorMsg: String?)

    /**
     * Device info arrives as a non-null RvcVo, and getDeviceInfoError is its separate error
     * callback.
     */
    fun getDeviceInfoSuccess(data: RvcVo)
    fun getDeviceInfoError(errorMsg: String?)
}
