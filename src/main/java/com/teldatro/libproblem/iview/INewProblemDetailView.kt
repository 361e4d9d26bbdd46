/*
 * Callbacks that a problem detail screen implements to receive the problem detail, its device info
 * and the acknowledgement logs. They also report the outcomes of study, forwarding,
 * handler-change, deletion and check actions. Device info has its own pair of success and error
 * callbacks, while the other failures share onFailure.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.problem.AiProblemLog
import com.teldatro.model.problem.DelayChecker
import com.teldatro.model.problem.ProblemDetailBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.view.MvpView

interface INewProblemDetailView : MvpView {

    fun getProblemDetailSuccess(data: ProblemDetailBean)
    fun getDeviceInfoSuccess(data: RvcVo)
    /**
     * errorMsg is nullable, so implementers need fallback text when none is given.
     */
    fun getDeviceInfoError(errorMsg: String?)
    /**
     * 获取问题已知晓列表成功
     */
    fun getAiProblemLogSuccess(logList: List<AiProblemLog>)

    /**
     * 操作—>详情
     */
    fun showDetailsSuccess(standardBean: ShopStandardBean)

    /**
     * 完成学习
     */
    fun completeStudy()

    /**
     *  继续抄送
     */
    fun unCompleteStudy(msg: String)

    /**
     * 支持复查
     */
    fun hasForwardReview()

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

    fun postHandlerChangeSuccess()

    fun onFailure(msg: String?)

    /**
     * Unlike the check callback in IProblemDetailView, this one carries a DelayChecker payload.
     */
    fun checkSuccess(delayChecker: DelayChecker)
}
