/*
 * Fetches the order counts for the personal-center screen and passes them to IPersonalView as one
 * PersonOrderCount. The view gets null when the call fails in any way.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.beans.PersonOrderCount
import com.teldatro.lib_shopping_mall.iview.IPersonalView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

class PersonalPresenter : BaseMvpPresenter<IPersonalView>() {


    fun getPersonOrderCount(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        // No parameters are added, so nothing in the request itself names a user or an order.
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/userC/getPersonalCenter", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // A reply counts as success unless isError is true, and its data
                            // member is then read as PersonOrderCount. A parse error, a true
                            // isError, onSuccessError and onFailure all give the view null.
                            if (!JSONObject(data).optBoolean("isError")) {
                                var json = JSONObject(data).optString("data")
                                val bean: PersonOrderCount = GsonUtils.fromJson(json, object : TypeToken<PersonOrderCount>() {}.type)
                                view?.getOrderTypeCount(bean)
                            } else {
                                view?.getOrderTypeCount(null)
                            }
                        } catch (e: Exception) {
                            view?.getOrderTypeCount(null)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getOrderTypeCount(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getOrderTypeCount(null)
                    }
                })
    }

    /**
     * No set-up is needed; the presenter keeps no fields.
     */
    override fun initialize() {

    }

}
