/*
 * Loads one task project and its attachment update log, and sends completion reminders, turning
 * each server reply into a call on the attached TaskProcessDetailView. Each request posts form
 * fields through OkHttpRequest and handles the reply in an anonymous StringHttpRequestCallback.
 * Replies are JSON envelopes: isError picks success or fallback, and the payload sits two levels
 * deep at data.data. Parse exceptions and failure callbacks give the view the same fallback as an
 * isError reply.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.bean.UpdateRecord
import com.teldatro.lib_open_shop.view.TaskProcessDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * Keeps no state; every delivery goes through view?, so results are dropped while no view is
 * attached.
 */
class TaskProcessDetailPresenter() : BaseMvpPresenter<TaskProcessDetailView>() {

    override fun initialize() {

    }

    /**
     * 获取任务详情
     */
    fun getUserProject(id: Int, isMessage: Int) {
        // Looks up a project by id; a known result code shows the privilege page instead of
        // delivering data.
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        // isMessage is posted only when it is 1: (5, 1) sends id=5 and isMessage=1, while (5, 0)
        // sends id=5 alone.
        if (isMessage == 1) {
            params.addBodyParameter("isMessage", isMessage)
        }
        OkHttpRequest.post("/open-shop/app/getUserProjectById", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // A blank body returns with no view call at all.
                        if (StringUtils.isBlank(data)) {
                            return
                        }
                        try {
                            // A missing result becomes an empty string and matches no branch; each
                            // matched code shows the privilege page with its number (2, 1, 3 or 0)
                            // and returns before any payload parsing.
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
                            // Only unmatched results get here, so the page is hidden before
                            // project data is delivered.
                            view?.showPrivilegePage(false, 0)
                            if (!JSONObject(data).optBoolean("isError")) {
                                // The outer data field is parsed again as JSON; its own data field
                                // holds the project.
                                val dataJson: String = JSONObject(data).optString("data")
                                val list: TaskProjectModel? = GsonUtils.fromJson(JSONObject(dataJson).optString("data"), object : TypeToken<TaskProjectModel?>() {}.type)
                                view?.getUserProject(list)
                            } else {
                                view?.getUserProject(null)
                            }
                        } catch (e: Exception) {
                            view?.getUserProject(null)
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Server errors and network failures both deliver null, like an isError
                        // reply or a parse exception.
                        view?.getUserProject(null)

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getUserProject(null)

                    }
                })
    }
    /**
     * 获取附件更新记录列表
     */
    fun getTaskIssueList(id: Int) {
        // Fetches the update log for a task id from data.data; each failure path hands the view an
        // empty list rather than null.
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        OkHttpRequest.post("/open-shop/app/getAllAttachmentLog", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (StringUtils.isBlank(data)) {
                            return
                        }
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson: String = JSONObject(data).optString("data")
                                val list: List<UpdateRecord> = GsonUtils.fromJson(JSONObject(dataJson).optString("data"), object : TypeToken<List<UpdateRecord>>() {}.type)
                                view?.getRecordList(list)
                            } else {
                                view?.getRecordList(emptyList())
                            }
                        } catch (e: Exception) {
                            // Because isError replies, parse exceptions and both failure callbacks
                            // give emptyList(), the view cannot tell an empty log from a failed
                            // request.
                            view?.getRecordList(emptyList())
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getRecordList(emptyList())

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getRecordList(emptyList())

                    }
                })
    }
    /**
     * 提醒完成任务
     */
    fun remindTask(taskProjectIds: String) {
        // Posts taskProjectIds unchanged and maps the reply to remindResult codes: 0 for success,
        // 1 for FREQUENTLY_REMIND with a server message, 2 for anything else.
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskProjectIds", taskProjectIds)
        OkHttpRequest.post("/open-shop/app/remindFinishTask", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (StringUtils.isBlank(data)) {
                            return
                        }
                        try {
                            var message = ""
                            val isError = JSONObject(data).optBoolean("isError")
                            // optString returns an empty string when data is absent, so json is
                            // never null; JSONObject on that empty string throws and the catch
                            // reports 2.
                            val json: String? = JSONObject(data).optString("data")
                            val result = JSONObject(data).optString("result")
                            if (!isError) {
                                view?.remindResult(0, "")
                            } else {
                                // Example: isError true, result FREQUENTLY_REMIND and an inner
                                // data text gives remindResult(1, that text); isError true with
                                // any other result gives remindResult(2, "").
                                if (result == "FREQUENTLY_REMIND") {
                                    if (json != null) {
                                        message = JSONObject(json).optString("data")
                                    }
                                    view?.remindResult(1, message!!)
                                } else {
                                    view?.remindResult(2, "")
                                }
                            }
                        } catch (e: Exception) {
                            view?.remindResult(2, "")
                        }

                    }

                    // A network failure reports 2, the same as an unrecognized error reply.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.remindResult(2, "")

                    }
                })
    }

}
