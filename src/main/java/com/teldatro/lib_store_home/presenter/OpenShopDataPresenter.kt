/*
 * Loads the open-shop task data for one department with a GET and passes it to the
 * OpenShopDataView as an OpenShopDataModel plus a success flag. The model sits two levels deep in
 * the response. Every failure path, including a parse exception, sends null with false.
 */
package com.teldatro.lib_store_home.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.callback.OpenShopDataView
import com.teldatro.lib_store_home.model.OpenShopDataModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OpenShopDataPresenter : BaseMvpPresenter<OpenShopDataView>() {

    override fun initialize() {}

    fun getData(httpCycleContext: HttpCycleContext, depId: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("depId", depId)
        OkHttpRequest.get("/open-shop/config/getTaskByDep", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        // The model sits in a nested "data" object
                        val dataString = JSONObject(data).optString("data")
                        // For a response like {"isError":false,"data":{"data":{...}}} the inner
                        // object becomes the model string; if the inner key is missing, optString
                        // gives an empty string.
                        val modelString = JSONObject(dataString).optString("data")
                        val model = GsonUtils.fromJson<OpenShopDataModel>(modelString, object : TypeToken<OpenShopDataModel>() {}.type)
                        // The flag is true only on this path, after both levels were read and the
                        // model was converted.
                        view?.getData(model, true)
                    } else {
                        view?.getData(null, false)
                    }
                } catch (e: Exception) {
                    view?.getData(null, false)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getData(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getData(null, false)
            }
        })
    }
}
