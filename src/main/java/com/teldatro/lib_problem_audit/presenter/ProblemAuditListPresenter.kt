/*
 * Loads and saves the audit config through ProblemAuditApi and passes the results to
 * IProblemAuditListView. getConfig reports only success, since its error overrides just call super
 * and a failed load never reaches the view. saveConfig reports both outcomes. On success it
 * returns the caller's own type and threshold rather than values read from the reply.
 */
package com.teldatro.lib_problem_audit.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.iview.IProblemAuditListView
import com.teldatro.model.problemaudit.AuditConfigBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemAuditListPresenter : BaseMvpPresenter<IProblemAuditListView>() {
    fun getConfig(httpCycleContext: HttpCycleContext) {
        ProblemAuditApi.getInstance().getConfig(ProblemAuditParamsSet.getConfig(httpCycleContext),
            object : OnResponseCallback<AuditConfigBean>() {
                override fun onSuccess(bean: AuditConfigBean?) {
                    super.onSuccess(bean)
                    // The view method takes a non-null AuditConfigBean, so the payload is forced
                    // non-null here.
                    view?.getConfig(bean!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    fun saveConfig(
        activity: Activity?,
        httpCycleContext: HttpCycleContext?,
        type: Int,
        threshold: String?,
        time: String?
    ) {
        // time is sent with type and threshold but is not echoed back; the reply body is ignored.
        ProblemAuditApi.getInstance().saveConfig(
            ProblemAuditParamsSet.saveConfig(httpCycleContext, type, threshold, time),
            object : OnResponseCallback<Any>(activity, R.string.loading_tips) {
                override fun onSuccess(data: Any?) {
                    super.onSuccess(data)
                    // For example, saving type 2 with threshold "0.8" calls saveConfigSuccess(2,
                    // "0.8") from the captured arguments.
                    view?.saveConfigSuccess(type, threshold)
                }

                // A server-side rejection passes errorMessage, and a transport failure below
                // passes msg; both end in saveConfigFailure.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.saveConfigFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.saveConfigFailure(msg)
                }
            })
    }

    /**
     * Nothing to set up; the presenter holds no state of its own.
     */
    override fun initialize() {}
}
