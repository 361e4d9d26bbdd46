/*
 * Loads the task projects of one task, optionally filtered by status, and hands the list to
 * TaskStatusView. The reply's data field is parsed again and its inner data array is read as
 * TaskProjectModel objects through GsonUtils. Except for a blank body, each path ends in a
 * getTaskStatusList call, with an empty list for any error.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.view.TaskStatusView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TaskStatusPresenter() : BaseMvpPresenter<TaskStatusView>() {

    override fun initialize() {

    }

    /**
     * 获取任务状态列表
     */
    fun getStatusTaskList(taskId: String, taskStatus: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", taskId)
        // -1 means no filter: ("12", -1) posts taskId only, while ("12", 2) also posts taskStatus
        // as the string "2".
        if (taskStatus != -1) {
            params.addBodyParameter("taskStatus", taskStatus.toString())
        }
        OkHttpRequest.post("/open-shop/config/getUserProjectByTask", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // A blank body returns with no view call.
                        if (StringUtils.isBlank(data)) {
                            return
                        }
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                val dataJson = JSONObject(data).optString("data")
                                val list: List<TaskProjectModel> = GsonUtils.fromJson(JSONObject(dataJson).optString("data"), object : TypeToken<List<TaskProjectModel>>() {}.type)
                                view?.getTaskStatusList(list)
                            } else {
                                view?.getTaskStatusList(emptyList())
                            }
                        } catch (e: Exception) {
                            // Parse exceptions, isError replies and both failure callbacks give an
                            // empty list, so the view cannot tell no matches from an error.
                            view?.getTaskStatusList(emptyList())
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getTaskStatusList(emptyList())
                    }
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getTaskStatusList(emptyList())
                    }


                })
    }


}
