/*
 * Loads the detail list of one user task, identified by a string id, and delivers it to
 * ShopTaskView.getTaskDetail. org.json unwraps the two-level data wrapper, and Gson converts the
 * inner array into TaskDetailModel items. Flagged errors, parsing exceptions, server errors and
 * transport failures all deliver an empty list, while a blank body delivers nothing.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.TaskDetailModel
import com.teldatro.lib_open_shop.view.ShopTaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ShopTaskPresenter() : BaseMvpPresenter<ShopTaskView>() {

    override fun initialize() {}

    fun getTaskDetailInfo(id : String) {
        val params = OkHttpRequestParams().apply {
            // The id is sent as given, with no check for empty text.
            addBodyParameter("id", id)
        }
        OkHttpRequest.post("/open-shop/app/getUserTaskById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (JSONObject(data).optBoolean("isError")) {
                            getView()?.getTaskDetail(emptyList())
                        } else {
                            val taskInfo : String = JSONObject(data).optString("data")
                            // A missing outer data key leaves an empty string, which JSONObject
                            // rejects by throwing, so the catch answers with an empty list.
                            val taskDetail =JSONObject(taskInfo).optString("data")

                            // A missing list reaches the view as null.
                            val taskDetailList: MutableList<TaskDetailModel>? =GsonUtils.fromJson(taskDetail,object : TypeToken<List<TaskDetailModel?>?>() {}.type)

                            getView()?.getTaskDetail(taskDetailList)
                        }
                    } catch (e: Exception) {
                        getView()?.getTaskDetail(emptyList())
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // The view therefore sees an empty list for failures, which differs from the null
                // case of a successful reply that has no list.
                getView()?.getTaskDetail(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getTaskDetail(emptyList())
            }
        })
    }


}
