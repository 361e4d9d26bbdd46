/*
 * Drives the audit detail screen: it loads one audit record's details by id and submits deletions
 * of selected problem items, reporting results to IWorkAuditDetailsView. The detail request
 * signals its start through getAuditDetailStart before data arrives. The delete request reports
 * success through aduitSuccess and both failure kinds through aduitFailure. Detail failures go no
 * further than the base callback.
 */
package com.teldatro.lib_problem_audit.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.ProblemAuditApi
import com.teldatro.api.problemaudit.ProblemAuditParamsSet
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.iview.IWorkAuditDetailsView
import com.teldatro.model.problemaudit.WorkShopAuditDetailsBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class WorkAuditDetailsPresenter : BaseMvpPresenter<IWorkAuditDetailsView>() {

    /**
     * 获取巡店审核问题列表
     */
    fun getAuditWorkShopDetail(httpCycleContext: HttpCycleContext?, id: Int) {
        ProblemAuditApi.getInstance().getAuditWorkShopDetail(ProblemAuditParamsSet.getAuditDetail(httpCycleContext, id, ""), object : OnResponseCallback<WorkShopAuditDetailsBean>() {
            override fun onStart() {
                super.onStart()
                view.getAuditDetailStart()
            }

            override fun onSuccess(data: WorkShopAuditDetailsBean?) {
                super.onSuccess(data)
                // data is asserted non-null, so a success response with no body throws a
                // NullPointerException inside the callback instead of reaching the view.
                view?.getAuditDetail(data!!)
            }

            override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                super.onSuccessError(errorCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
            }
        })
    }

    /**
     * 巡店审核点击删除问题
     */
    fun workShopMisDelete(activity: Activity?, httpCycleContext: HttpCycleContext?, checkTaskLogId: Int, items: Array<Int>, type: Int, reason: String, description: String?) {
        // items, checkTaskLogId, type, reason and the optional description go to misDelete
        // unchanged; unlike the detail request, this callback is built with the activity and
        // R.string.loading_tips.
        ProblemAuditApi.getInstance().workShopMisDelete(ProblemAuditParamsSet.misDelete(httpCycleContext, checkTaskLogId, items, type, reason, description), object : OnResponseCallback<Any?>(activity, R.string.loading_tips) {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                view?.aduitSuccess()
            }

            override fun onSuccessError(errorCode: String?, errorMessage: String?) {
                super.onSuccessError(errorCode, errorMessage)
                view?.aduitFailure(errorMessage)
            }

            // Server errors and transport failures both pass only the message to aduitFailure, so
            // the view sees no error code either way.
            override fun onFailure(errorCode: Int, errorMessage: String?) {
                super.onFailure(errorCode, errorMessage)
                view?.aduitFailure(errorMessage)
            }
        })
    }

    override fun initialize() {

    }

}
