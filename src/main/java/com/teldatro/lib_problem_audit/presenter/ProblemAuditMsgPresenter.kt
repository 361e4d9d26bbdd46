/*
 * Pages through audit messages and deletes single messages via ProblemAuditApi, reporting to
 * IProblemAuditMsgView. Both requests send server errors and transport failures to
 * aduitMsgFailure. Values the server never sees back, isRefresh and position, are captured by the
 * callbacks and returned with the result, so the view can match each reply to the call that caused
 * it.
 */
package com.teldatro.lib_problem_audit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.iview.IProblemAuditMsgView
import com.teldatro.model.problemaudit.AuditMsgBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * @description ai巡店-巡检消息的P
 */
class ProblemAuditMsgPresenter : BaseMvpPresenter<IProblemAuditMsgView?>() {

    /**
     * Requests page pageNumber of size pageSize. Only the list inside the reply reaches the view,
     * as null when the reply or its list is null, together with the caller's isRefresh flag.
     */
    fun getAICheckAuditMessageList(httpCycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int, isRefresh: Boolean) {
        ProblemAuditApi.getInstance().getAICheckAuditMessageList(
            ProblemAuditParamsSet.getAICheckAuditMessageList(httpCycleContext, pageNumber, pageSize),
            object : OnResponseCallback<AuditMsgBean>() {
                override fun onSuccess(data: AuditMsgBean?) {
                    super.onSuccess(data)
                    view?.getAICheckAuditMessageList(data?.list, isRefresh)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.aduitMsgFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.aduitMsgFailure(msg)
                }
            })
    }

    /**
     * 删除消息
     */
    fun auditDelete(httpCycleContext: HttpCycleContext?, checkTaskLogId: Int, type: Int, position: Int) {
        // Deletes the message identified by checkTaskLogId and type. position is not sent to the
        // server but is returned to the view on success, telling it which list entry the deletion
        // was for.
        ProblemAuditApi.getInstance().auditDelete(ProblemAuditParamsSet.auditDelete(httpCycleContext, checkTaskLogId, type),
            object : OnResponseCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    // Only success triggers deleteMsg; on failure the position is dropped and the
                    // view gets a message instead.
                    view?.deleteMsg(position)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.aduitMsgFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.aduitMsgFailure(msg)
                }
            })
    }

    /**
     * No setup is needed; each request depends only on its arguments.
     */
    override fun initialize() {}
}
