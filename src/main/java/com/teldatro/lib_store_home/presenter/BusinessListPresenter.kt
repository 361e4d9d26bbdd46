/*
 * Loads the business list for a location code and hands it to the attached view. getBusinessList
 * sends a GET with the code as "location"; when the JSON envelope's isError is false, its "data"
 * array is parsed with Gson into BusinessData items. Every other outcome (isError true, a body
 * that fails to parse, onSuccessError or a failed request) gives the view an empty mutable list,
 * so each of these callbacks ends in one getBusinessList call on the view.
 */
package com.teldatro.lib_store_home.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.lib_store_home.callback.StoreBusinessView
import com.teldatro.lib_store_home.model.BusinessData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class BusinessListPresenter : BaseMvpPresenter<StoreBusinessView>() {
    override fun initialize() {
    }

    fun getBusinessList(httpCycleContext: HttpCycleContext, adCode: String) {
        val params = OkHttpRequestParams(httpCycleContext)
        // The area code is sent under the key location.
        params.addBodyParameter("location", adCode)
        OkHttpRequest.get(
            DataManager.BUSINESS_LIST, params, object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    // The try covers both JSON parsing and Gson, so a malformed body falls back to
                    // an empty list instead of escaping the callback.
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val res: String = JSONObject(data).optString("data")
                            val busTypeList = GsonUtils.fromJson<List<BusinessData>>(
                                res,
                                object :
                                    com.google.gson.reflect.TypeToken<List<BusinessData?>?>() {}.type
                            )
                            // toMutableList gives the view a list it can change; a null parse
                            // result is passed as null.
                            view?.getBusinessList(busTypeList?.toMutableList())
                        } else {
                            view?.getBusinessList(mutableListOf())
                        }
                    } catch (e: Exception) {
                        view?.getBusinessList(mutableListOf())
                    }
                }

                // An error reported through this callback is handled the same way as a failed
                // request.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getBusinessList(mutableListOf())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getBusinessList(mutableListOf<BusinessData>())
                }
            })
    }
}
