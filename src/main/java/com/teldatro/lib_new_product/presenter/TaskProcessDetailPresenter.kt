/*
 * Loads one project's details and its attachment log for a TaskProcessDetailView, and sends
 * completion reminders. Each method posts a small form body and converts the JSON reply into view
 * calls. getUserProject first checks a result code that can switch the view to a status page,
 * getTaskIssueList reads an UpdateRecord list, and remindTask reports a numeric code. Payloads are
 * read from the nested data.data field, and errors fall back to null, an empty list or code 2. A
 * blank reply body makes no view call in any of the three methods.
 */
package com.teldatro.lib_new_product.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.bean.UpdateRecord
import com.teldatro.lib_new_product.view.TaskProcessDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TaskProcessDetailPresenter : BaseMvpPresenter<TaskProcessDetailView>() {

    override fun initialize() {}

    /**
     * isMessage is sent only when it equals 1; any other value, including 0, leaves the key out of
     * the body.
     */
    fun getUserProject(id: Int, isMessage: Int) {

        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        if (isMessage == 1) {
            params.addBodyParameter("isMessage", isMessage)
        }
        OkHttpRequest.post(
            "/open-object/app/getUserProjectById",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!StringUtils.isBlank(data)) {
                        try {

                            // The result code is checked before isError. Each listed code calls
                            // showPrivilegePage(true, n) and returns, so getUserProject is not
                            // called at all for that reply; for example, result "PROJECT_IS_DEL"
                            // gives showPrivilegePage(true, 2).
                            val result = JSONObject(data).optString("result")
                            when (result) {
                                "PROJECT_IS_FINISH" -> {
                                    view?.showPrivilegePage(true, 1)
                                    return
                                }
                                "PROJECT_IS_DEL" -> {
                                    view?.showPrivilegePage(true, 2)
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
                            // Any other result hides the status page before parsing starts, so a
                            // later parse failure still produces showPrivilegePage(false, 0)
                            // followed by getUserProject(null).
                            view?.showPrivilegePage(false, 0)
                            if (!JSONObject(data).optBoolean("isError")) {
                                val predata = JSONObject(data).optString("data")
                                // Unlike the list calls, data.data here is one object, parsed with
                                // TaskProjectModelTypeToken into a single TaskProjectModel.
                                val information: TaskProjectModel = GsonUtils.fromJson(
                                    JSONObject(predata).optString("data"),
                                    TaskProjectModelTypeToken().type
                                )
                                view?.getUserProject(information)

                            } else {
                                view?.getUserProject(null)
                            }
                        } catch (e: Exception) {
                            // When the body itself is not valid JSON, the parse at the result
                            // check throws, so this null arrives without any showPrivilegePage
                            // call.
                            view?.getUserProject(null)
                        }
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
            }
        )
    }

    /**
     * Sends the id to the attachment log endpoint and answers each non-blank reply with
     * getRecordList: the parsed UpdateRecord list on success, otherwise an empty list.
     */
    fun getTaskIssueList(id: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", id)
        OkHttpRequest.post(
            "/open-object/app/getAttachmentLog",
            params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    if (!StringUtils.isBlank(data)) {
                        try {
                            // Comparing to false is the same test as negating optBoolean, which
                            // yields false when isError is absent, so a reply without that key is
                            // treated as success.
                            if (JSONObject(data).optBoolean("isError") == false) {
                                val predata = JSONObject(data).optString("data")
                                val list: List<UpdateRecord> = GsonUtils.fromJson(
                                    JSONObject(predata).optString("data"),
                                    UpdateRecordListTypeToken().type
                                )
                                view?.getRecordList(list)
                            } else {
                                view?.getRecordList(emptyList())
                            }
                        } catch (e: Exception) {
                            view?.getRecordList(emptyList())
                        }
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
            }
        )
    }

    /**
     * Reports 0 when isError is false, 1 plus the nested message for result FREQUENTLY_REMIND, and
     * 2 for every other error, exception or failure. This callback also overrides onSuccessError,
     * which likewise reports 2.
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
                                        // article2 comes from optString, which returns an empty
                                        // string when the key is missing, so the !! cannot throw
                                        // here.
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

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.remindResult(2, "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.remindResult(2, "")
                }
            }
        )
    }

}
