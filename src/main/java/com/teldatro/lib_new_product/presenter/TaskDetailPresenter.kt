/*
 * Posts requests through OkHttpRequest and turns each JSON reply into a call on the attached
 * TaskDetailView. getTaskDetailInfo sends an id and passes on a TaskDetailModel list read from the
 * nested data.data field. remindTask sends task project ids and reports a numeric outcome. Parse
 * errors, isError replies and the overridden failure callbacks end in an empty list or code 2,
 * while a blank body produces no view call at all. The view is read through a nullable reference,
 * so a reply is dropped whenever view is null.
 */
package com.teldatro.lib_new_product.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.TaskDetailModel
import com.teldatro.lib_new_product.view.TaskDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TaskDetailPresenter : BaseMvpPresenter<TaskDetailView>() {

    override fun initialize() {}

    fun getTaskDetailInfo(id: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        OkHttpRequest.post(
            "/open-object/app/getUserTaskById",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // A blank body skips every branch below, so the view is never told about this
                    // reply.
                    if (!StringUtils.isBlank(data)) {
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                // The list sits two levels down: for
                                // {"isError":false,"data":{"data":[...]}}, predata is the inner
                                // object's text and its "data" array is parsed. If the outer data
                                // is missing, predata is empty and JSONObject throws into the
                                // catch.
                                val predata = JSONObject(data).optString("data")
                                val info: List<TaskDetailModel> = GsonUtils.fromJson(
                                    JSONObject(predata).optString("data"),
                                    TaskDetailModelListTypeToken().type
                                )

                                view?.getTaskDetail(info)
                            } else {
                                view?.getTaskDetail(emptyList())
                            }
                        } catch (e: Exception) {
                            view?.getTaskDetail(emptyList())
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getTaskDetail(emptyList())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getTaskDetail(emptyList())
                }
            }
        )
    }

    /**
     * Outcome codes are 0 when isError is false, 1 with the nested message when result is
     * FREQUENTLY_REMIND, and 2 for any other error, parse exception or failure. Only onSuccess and
     * onFailure are overridden, so onSuccessError is left to the base callback.
     */
    fun remindTask(taskProjectIds: String) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskProjectIds", taskProjectIds)
        OkHttpRequest.post(
            "/open-object/app/remindFinishTask",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!StringUtils.isBlank(data)) {
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            val article = JSONObject(data).optString("data")
                            // The nested message is parsed only for FREQUENTLY_REMIND, so a
                            // success whose "data" is not a JSON object still reports 0.
                            val result = JSONObject(data).optString("result")
                            if (!isError) {
                                view?.remindResult(0, "")
                            } else {
                                when (result) {
                                    "FREQUENTLY_REMIND" -> {
                                        val article2 = JSONObject(article).optString("data")
                                        // optString returns an empty string rather than null for a
                                        // missing key, so the !! here does not throw;
                                        // {"data":{"data":"wait"}} yields remindResult(1, "wait").
                                        view?.remindResult(1, article2!!)
                                    }
                                    else -> {
                                        view?.remindResult(2, "")
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            view?.remindResult(2, "")
                        }
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.remindResult(2, "")
                }
            }
        )
    }
}
