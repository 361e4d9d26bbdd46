/*
 * Reports a task's attachments and remarks and reloads one task project, passing each outcome to
 * TaskProcessView. saveTask sends a JSON body built from a map, while getUserProject posts form
 * fields; both judge the reply by its isError flag and treat parse exceptions and failure
 * callbacks like an isError reply. getUserProject repeats the result-code and data.data handling
 * of TaskProcessDetailPresenter, so a change to that reply format touches both.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.AttachModel
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.view.TaskProcessView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * Keeps no state; every delivery goes through view?, so results are dropped while no view is
 * attached.
 */
class TaskProcessPresenter() : BaseMvpPresenter<TaskProcessView>() {

    override fun initialize() {

    }


    /**
     * 上报任务
     */
    fun saveTask(attachments: List<AttachModel>, id: Int, description: String, attachRemark: String) {
        val params = OkHttpRequestParams()
        // A map is used so attachments serialize as a nested JSON array beside the scalar fields;
        // GsonUtils.toJson(map) then goes to applicationStringJson instead of form parameters.
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        map["attachments"] = attachments
        // description is omitted when empty but attachRemark is always sent: saveTask(list, 7, "",
        // "") sends id, attachments and attachRemark only.
        if (description.isNotEmpty()) {
            map["description"] = description
        }
        map["attachRemark"] = attachRemark
        params.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post("/open-shop/app/saveUserTaskAttach", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // A blank body returns without calling taskProcessResult.
                        if (StringUtils.isBlank(data)) {
                            return
                        }
                        try {
                            // Success depends only on isError being false or missing; the payload
                            // is not read.
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.taskProcessResult(true)
                            } else {
                                view?.taskProcessResult(false)
                            }
                        } catch (e: Exception) {
                            view?.taskProcessResult(false)
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Server errors and network failures report false, like an isError reply
                        // or a parse exception.
                        view?.taskProcessResult(false)

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.taskProcessResult(false)

                    }
                })
    }

    /**
     * 获取任务详情
     */
    fun getUserProject(id: Int, isMessage: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        // isMessage is posted only when it equals 1.
        if (isMessage == 1) {
            params.addBodyParameter("isMessage", isMessage)
        }
        OkHttpRequest.post("/open-shop/app/getUserProjectById", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (StringUtils.isBlank(data)) {
                            return
                        }
                        try {
                            // A missing or unknown result falls through; known codes show the
                            // privilege page with 2, 1, 3 or 0 and return before the payload is
                            // parsed.
                            when (JSONObject(data).optString("result")) {
                                "PROJECT_IS_DEL" -> {
                                    view?.showPrivilegePage(true, 2)
                                    return
                                }
                                "PROJECT_IS_FINISH" -> {
                                    view?.showPrivilegePage(true, 1)
                                    return
                                }
                                "PROJECT_IS_REST" -> {
                                    view?.showPrivilegePage(true, 3)
                                    return
                                }
                                "FAILED" -> {
                                    view?.showPrivilegePage(true, 0)
                                    return
                                }
                            }
                            // Hides the privilege page, then delivers the project from data.data,
                            // or null when isError is true.
                            view?.showPrivilegePage(false, 0)
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson: String = JSONObject(data).optString("data")
                                val list: TaskProjectModel? =  GsonUtils.fromJson(JSONObject(dataJson).optString("data"), object : TypeToken<TaskProjectModel?>() {}.type)
                                view?.getUserProject(list)
                            } else {

                                view?.getUserProject(null)
                            }
                        } catch (e: Exception) {
                            // JSON or GsonUtils exceptions deliver a null project, as do both
                            // failure callbacks below.
                            view?.getUserProject(null)
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getUserProject(null)

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getUserProject(null)

                    }
                })
    }


}
