/*
 * Fetches the mall's about-us documents with a GET request and hands them to the attached
 * IAboutDetail view. getDocList builds request params bound to the given HTTP lifecycle context.
 * The callback then reads the response body's isError flag and data array. Every failure path
 * reports an empty list, so the view always gets a list and cannot tell an error apart from having
 * no documents.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.beans.DetailDoc
import com.teldatro.lib_shopping_mall.iview.IAboutDetail
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils

import org.json.JSONObject

class AboutDetailPresenter : BaseMvpPresenter<IAboutDetail>() {
    override fun initialize() {}
    fun getDocList(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpRequest.get(
            NewAddressUtils.getNewServerUrl(14) + "/mall/aboutUsC/listCEnd",
            params,
            object : StringHttpRequestCallback() {
                public override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // optBoolean yields false when isError is absent, so a body without the
                        // flag is treated as success.
                        if (!JSONObject(data).optBoolean("isError")) {
                            val jsonArray = JSONObject(data).optString("data")
                            // The TypeToken keeps the generic list type for Gson, which erasure
                            // would otherwise hide.
                            val type = object : TypeToken<List<DetailDoc?>?>() {}.type
                            val docList: List<DetailDoc> =
                                GsonUtils.fromJson(jsonArray, type)
                            // The view is checked because the callback can arrive after the view
                            // has been detached.
                            if (view != null) {
                                view.getAboutDetailList(docList)
                            }
                        } else {
                            if (view != null) {
                                view.getAboutDetailList(emptyList<DetailDoc>())
                            }
                        }
                    } catch (e: Exception) {
                        // Null or malformed response text makes JSONObject throw, and that case is
                        // reported here as an empty list.
                        if (view != null) {
                            view.getAboutDetailList(emptyList<DetailDoc>())
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Treated the same as a transport failure: the view gets an empty list.
                    if (view != null) {
                        view.getAboutDetailList(emptyList<DetailDoc>())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (view != null) {
                        view.getAboutDetailList(emptyList<DetailDoc>())
                    }
                }
            }
        )

    }


}
