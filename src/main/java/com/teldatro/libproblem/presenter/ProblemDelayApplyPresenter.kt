/*
 * Submits a request to extend a problem's deadline, sending the problem id, checker id, reason and
 * new end time, and reports the outcome to the view. The reply is a raw JSON string, and its
 * "isError" flag chooses between createExtendSuccess and onFailure. Server-side and transport
 * errors also go to onFailure. The view is reached through safe calls, so if no view is attached
 * the result is dropped.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemDelayApplyView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class ProblemDelayApplyPresenter : BaseMvpPresenter<IProblemDelayApplyView>() {
    override fun initialize() {

    }

    /**
     * 提交延期申请
     */
    fun createProblemExtend(activity: Activity?, httpCycleContext: HttpCycleContext?, problemId: String?, checkerId: String?, reason: String?, newEndTime: String) {
        PromOperateApi.instance.createProblemExtend(PromOperateParamSet.createProblemExtend(httpCycleContext, problemId, checkerId, reason, newEndTime), object : OnResponseCallback<String>(activity, R.string.loading_tips) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // When "isError" is absent, optBoolean gives false and the reply counts as
                // success.
                val isError = JSONObject(s).optBoolean("isError")
                // The message is read even on success, where it goes unused, and it is an empty
                // string when the key is missing.
                val message = JSONObject(s).optString("message")
                if (!isError) {
                    view?.createExtendSuccess()
                } else {
                    view?.onFailure(message)
                }
            }

            // The error message from the server's result goes straight to the view's onFailure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onFailure(msg)
            }
        })
    }
}
