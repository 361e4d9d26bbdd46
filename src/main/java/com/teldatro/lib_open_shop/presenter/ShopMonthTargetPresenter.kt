/*
 * Requests monthly target progress and hands it to MonthTargetView as a map keyed by integer. The
 * reply is unwrapped through two nested data objects, and Gson converts the inner object into
 * OpenShopMonthTarget values. Flagged errors, parsing exceptions, server errors and transport
 * failures all pass null to getMonthTargetList.
 */
package com.teldatro.lib_open_shop.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.OpenShopMonthTarget
import com.teldatro.lib_open_shop.view.MonthTargetView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ShopMonthTargetPresenter() : BaseMvpPresenter<MonthTargetView>() {

    override fun initialize() {}

    fun getProjectTargetProgressAllMonth() {
        // No body parameters are added, so every call posts the same empty request.
        val params = OkHttpRequestParams()
        OkHttpRequest.post("/open-shop/app/getProjectTargetProgressAllMonth", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (JSONObject(data).optBoolean("isError")) {
                            getView()?.getMonthTargetList(null)
                        } else {
                            val info : String = JSONObject(data).optString("data")
                            val detailList = JSONObject(info).optString("data")

                            // The TypeToken tells Gson to read the inner JSON object as a map, and
                            // its string keys are converted to Int, so a key such as "3" arrives
                            // as 3.
                            val detailStatisticsMap: MutableMap<Int, OpenShopMonthTarget>? =
                                GsonUtils.fromJson(detailList, object : TypeToken<Map<Int, OpenShopMonthTarget?>?>() {}.type)


                            getView()?.getMonthTargetList(detailStatisticsMap)
                        }
                    } catch (e: Exception) {
                        // Here and in the two error callbacks the view gets null, not an empty
                        // map, so its handler has to accept null.
                        getView()?.getMonthTargetList(null)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getMonthTargetList(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getMonthTargetList(null)
            }
        })
    }
}
