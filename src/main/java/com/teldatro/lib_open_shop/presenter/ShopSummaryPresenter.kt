/*
 * Fetches the overview of one task by its numeric id and passes it to
 * ShopSummaryView.overviewData. The reply's data object holds another data object, which Gson
 * turns into an OvoViewDataModel. A flagged error, parsing exception, server error or transport
 * failure sends null instead, and a blank body sends nothing.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.OvoViewDataModel
import com.teldatro.lib_open_shop.view.ShopSummaryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ShopSummaryPresenter() : BaseMvpPresenter<ShopSummaryView>() {

    override fun initialize() {}

    fun getOverView(taskId :Int){
        val params = OkHttpRequestParams().apply {
            // taskId is the only parameter and is sent as an int body field.
            addBodyParameter("taskId", taskId)
        }
        OkHttpRequest.post("/open-shop/config/getTaskViewById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (JSONObject(data).optBoolean("isError")) {
                            getView()?.overviewData(null)
                        } else {
                            val overviewInfo : String = JSONObject(data).optString("data")
                            // If either data level is absent, optString yields an empty string and
                            // the JSONObject constructor throws, so the catch reports null.
                            val ovoView =JSONObject(overviewInfo).optString("data")

                            // The TypeToken carries the target type to GsonUtils.fromJson; the
                            // result is declared nullable and is passed on without a check.
                            val viewInfo :OvoViewDataModel?=GsonUtils.fromJson(ovoView,object : TypeToken<OvoViewDataModel?>() {}.type)

                            getView()?.overviewData(viewInfo)
                        }
                    } catch (e: Exception) {
                        getView()?.overviewData(null)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.overviewData(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.overviewData(null)
            }
        })
    }
}
