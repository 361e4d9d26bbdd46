/*
 * Loads the detail record of one deferral audit and submits an audit operation on it. Each method
 * builds its request through PromOperateParamSet, sends it through PromOperateApi.instance and
 * handles the reply in an anonymous callback that calls the attached view. A successful reply goes
 * to getDetailSuccess or operateSuccess, and every failure path goes to getFailure. The presenter
 * keeps no state of its own between calls, so the view is read only when a callback fires.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemDeferAuditDetailView
import com.teldatro.model.problem.ProblemDeferAuditDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

/**
 * Function:问题整改延期详情
 */
class ProblemDeferAuditDetailPresenter : BaseMvpPresenter<IProblemDeferAuditDetailView>() {


    override fun initialize() {

    }

    /**
     * 获取延期审核详情
     */
    fun getProblemDeferDetail(activity: Activity, cycleContext: HttpCycleContext?, id: Int) {

        val okHttpRequestParams = PromOperateParamSet.getProblemDeferAuditDetail(cycleContext, id)

        // The activity and a wait-message resource are handed to the callback constructor, and the
        // reply arrives already typed as ProblemDeferAuditDetailBean.
        PromOperateApi.instance.getProblemDeferAuditDetail(okHttpRequestParams, object : OnResponseCallback<ProblemDeferAuditDetailBean>(activity, R.string.dialog_wait_message) {

            override fun onSuccess(bean: ProblemDeferAuditDetailBean?) {
                super.onSuccess(bean)

                // The bean is forced non-null, so this path expects the callback to deliver a body
                // whenever onSuccess runs.
                view.getDetailSuccess(bean!!)

            }

            // This is the path for a reply that carries a result code and error message from the
            // server, as opposed to the transport failure in onFailure below.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getFailure(errorMessage)
            }

            // A transport-level failure gives a numeric code and a message, and only the message
            // reaches the view.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getFailure(msg)
            }
        })
    }

    /**
     *审核延期整改操作
     */
    fun operateExtend(cycleContext: HttpCycleContext?, id: Int, operateType: Int, remarks: String?, newEndTime: String?) {

        // The operation type, remarks and new end time are passed through to the parameter builder
        // without being checked here.
        val okHttpRequestParams = PromOperateParamSet.operateExtend(cycleContext, id, operateType, remarks, newEndTime)

        // Unlike the detail call, this callback is built with no activity, and the reply is a raw
        // string that is parsed here.
        PromOperateApi.instance.operateExtend(okHttpRequestParams, object : OnResponseCallback<String>() {

            override fun onSuccess(s: String?) {
                // optBoolean returns false when the key is absent, so a reply such as
                // {"message":"x"} is treated as success.
                val isError = JSONObject(s).optBoolean("isError")

                if (!isError) {
                    //成功

                    view.operateSuccess()

                } else {
                    // The string is parsed a second time, and optString yields an empty string
                    // when "message" is missing.
                    val message = JSONObject(s).optString("message")
                    //失败
                    view.getFailure(message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.getFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getFailure(msg)
            }
        })

    }


}
