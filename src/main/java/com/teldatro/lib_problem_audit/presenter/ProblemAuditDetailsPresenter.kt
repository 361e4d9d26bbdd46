/*
 * Turns problem audit detail actions into requests through ProblemAuditApi and VideoApi and routes
 * each reply to the attached IProblemAuditDetailsView. Each method builds its parameters, issues
 * one request and answers through an anonymous OnResponseCallback whose overrides call super first
 * and then forward to the view. audit, misDelete and getSceneNotApplicable all end in aduitSuccess
 * or aduitFailure, so the view cannot tell which submission finished. Failed device lookups and
 * remind user fetches also arrive through aduitFailure. The presenter keeps no state between
 * calls; everything a reply needs is captured from the method's arguments.
 */
package com.teldatro.lib_problem_audit.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.api.video.VideoApi
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.iview.IProblemAuditDetailsView
import com.teldatro.model.problemaudit.AuditRemindUserBean
import com.teldatro.model.problemaudit.ProblemAuditDetailsBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemAuditDetailsPresenter : BaseMvpPresenter<IProblemAuditDetailsView>() {
    /**
     * Loads one audit record by id and createtime. onStart signals the view before the reply, and
     * a non-null payload goes to getAuditDetail.
     */
    fun getAuditDetail(httpCycleContext: HttpCycleContext?, id: Int, createtime: String?) {
        ProblemAuditApi.getInstance().getAuditDetail(
            ProblemAuditParamsSet.getAuditDetail(
                httpCycleContext,
                id,
                createtime
            ), object : OnResponseCallback<ProblemAuditDetailsBean>() {
                override fun onStart() {
                    super.onStart()
                    view.getAuditDetailStart()
                }

                override fun onSuccess(data: ProblemAuditDetailsBean?) {
                    super.onSuccess(data)
                    // A null payload is skipped because the view method takes a non-null bean.
                    data?.let { view?.getAuditDetail(it) }
                }

                // These two overrides only call super, so a failed load never reaches the view and
                // the base callback's own handling is all that runs.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * Submits auditResult with an optional auditMsg for record id. Success calls aduitSuccess;
     * failure calls aduitFailure with the server's errorMessage or the transport msg.
     */
    fun audit(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        id: Int,
        auditResult: Int,
        auditMsg: String?,
        createtime: String?
    ) {
        ProblemAuditApi.getInstance().audit(
            ProblemAuditParamsSet.audit(
                httpCycleContext,
                id,
                auditResult,
                auditMsg,
                createtime
            ), object : OnResponseCallback<Any>(activity, R.string.loading_tips) {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    // The reply body is ignored; only the fact of success is reported.
                    view?.aduitSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.aduitFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.aduitFailure(msg)
                }
            })
    }

    /**
     * Sends a misDelete request for checkTaskLogId, passing the items array, type, reason and
     * optional description unchanged to ProblemAuditParamsSet.misDelete. Results use the same
     * aduitSuccess/aduitFailure pair as audit.
     */
    fun misDelete(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        checkTaskLogId: Int,
        items: Array<Int>,
        type: Int,
        reason: String,
        description: String?
    ) {
        ProblemAuditApi.getInstance().misDelete(
            ProblemAuditParamsSet.misDelete(
                httpCycleContext,
                checkTaskLogId,
                items,
                type,
                reason,
                description
            ), object : OnResponseCallback<Any>(activity, R.string.loading_tips) {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    view?.aduitSuccess()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.aduitFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.aduitFailure(msg)
                }
            })
    }

    /**
     * 根据设备id获取设备详情
     *
     * @param deviceId
     */
    fun getDeviceInfo(deviceId: String?) {
        // The form is built here directly rather than through ProblemAuditParamsSet, so no
        // HttpCycleContext is passed with this request.
        val paramsSet =
            OkHttpRequestParams()
        // The body key is spelled devicesId, which differs from the parameter name deviceId.
        paramsSet.addBodyParameter("devicesId", deviceId)
        // The reply is an RvcVo, which is converted to a Device before it reaches the view.
        VideoApi.getInstance().getVideoRVCInfo(paramsSet, object : OnResponseCallback<RvcVo?>() {
            override fun onSuccess(rvcVo: RvcVo?) {
                super.onSuccess(rvcVo)
                // Any exception from the conversion is only printed, so the view gets no callback
                // at all in that case.
                try {
                    // A null reply gives a null device, and then getDeviceInfoSuccess is not
                    // called.
                    val device = if (rvcVo != null) {
                        rvcVo.convert2Device()
                    } else {
                        null
                    }
                    device?.let {
                        view?.getDeviceInfoSuccess(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Lookup failures reuse aduitFailure, so the view receives them through the same
                // method as failed audit submissions.
                view?.aduitFailure(msg)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.aduitFailure(errorMessage)
            }
        })
    }

    /**
     * 场景不适用
     *
     * @param activity
     * @param httpCycleContext
     * @param id
     * @param choiceResult
     * @param createTime
     */
    fun getSceneNotApplicable(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        id: Int,
        choiceResult: Int,
        createTime: String?
    ) {
        // Sends choiceResult for record id with createTime. The reply is typed String but unused,
        // and the outcome reuses aduitSuccess/aduitFailure.
        ProblemAuditApi.getInstance().getSceneNotApplicable(
            ProblemAuditParamsSet.getSceneNotApplicable(httpCycleContext, id, choiceResult, createTime),
            object : OnResponseCallback<String>(activity, R.string.loading_tips) {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    view?.aduitSuccess();
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.aduitFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.aduitFailure(msg)
                }
            })
    }

    /**
     * 获取提醒用户
     *
     * @param activity
     * @param httpCycleContext
     * @param taskLogId
     * @param viewStatus
     * @param taskLogTime
     */
    fun getRemindUserList(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        taskLogId: Int,
        viewStatus: Int,
        taskLogTime: String?
    ) {
        // Fetches remind users for taskLogId at taskLogTime. viewStatus is sent in the request and
        // is also captured by the callback, so the view receives the list together with the status
        // it was fetched for.
        ProblemAuditApi.getInstance().getRemindUserList(
            ProblemAuditParamsSet.getRemindUser(httpCycleContext, taskLogId, viewStatus, taskLogTime),
            object : OnResponseCallback<List<AuditRemindUserBean>>(
                activity, R.string.loading_tips
            ) {
                override fun onSuccess(list: List<AuditRemindUserBean>?) {
                    super.onSuccess(list)
                    // The list may be null and is forwarded unchanged.
                    view?.getRemindUser(viewStatus, list)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.aduitFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.aduitFailure(msg)
                }
            })
    }

    /**
     * No setup is needed, because every method works only from its own arguments.
     */
    override fun initialize() {}
}
