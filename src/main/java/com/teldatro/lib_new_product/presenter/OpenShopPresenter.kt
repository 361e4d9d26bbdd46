/*
 * Loads one page of OpenTaskBean rows for OpenShopView from /open-object/config/getDepList, with
 * every filter taken from OpenShopFilterModel. refreshData copies each non-empty filter field into
 * the request and posts it. The callback unwraps data.data.records into a list for
 * view.getOpenList. It passes an empty list on an error flag, a parse exception, an error reply or
 * a network failure.
 */
package com.teldatro.lib_new_product.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.OpenShopFilterModel
import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.lib_new_product.view.OpenShopView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class OpenShopPresenter: BaseMvpPresenter<OpenShopView>(){
    override fun initialize() {

    }

    /**
     * Unlike the dataType variant, state and both open-time bounds come only from filterModel;
     * with every filter field empty, just current and size are sent.
     */
    fun refreshData(mCurrentPage: Int,mPageSize:Int,filterModel:OpenShopFilterModel) {
        var params = OkHttpRequestParams()
        params.addBodyParameter("current",mCurrentPage)
        params.addBodyParameter("size",mPageSize)
        // TextUtils.isEmpty treats null and "" alike, so clearing a filter field removes its
        // parameter instead of sending an empty value.
        if(!TextUtils.isEmpty(filterModel.prepareStartTime)) {
            params.addBodyParameter("prepareStartTime", filterModel.prepareStartTime)
        }
        if(!TextUtils.isEmpty(filterModel.prepareEndTime)) {
            params.addBodyParameter("prepareEndTime", filterModel.prepareEndTime)
        }
        if(!TextUtils.isEmpty(filterModel.openStartTime)) {
            params.addBodyParameter("openStartTime", filterModel.openStartTime)
        }
        if(!TextUtils.isEmpty(filterModel.openEndTime)) {
            params.addBodyParameter("openEndTime", filterModel.openEndTime)
        }

        if(!TextUtils.isEmpty(filterModel.objectIds)) {
            params.addBodyParameter("objectIds", filterModel.objectIds)
        }
        if(!TextUtils.isEmpty(filterModel.state)) {
            params.addBodyParameter("state", filterModel.state)
        }

        if(!TextUtils.isEmpty(filterModel.templateId)) {
            params.addBodyParameter("templateId", filterModel.templateId)
        }
        OkHttpRequest.post("/open-object/config/getDepList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body leaves the view without any getOpenList call.
                if (!StringUtils.isBlank(data)) {
                    try {
                        // A missing isError reads as false, so the reply is handled as success.
                        val isNoErr = !JSONObject(data).optBoolean("isError")

                        if (isNoErr) {
                            // Each optString returns "" for a missing key, and parsing "" as a
                            // JSONObject throws into the catch below.
                            val jsonobject1 = JSONObject(data).optString("data")
                            val finalData = JSONObject(jsonobject1).optString("data")
                            var jsonstr = JSONObject(finalData).optString("records")

                            val finishList = JSON.parseArray(jsonstr, OpenTaskBean::class.java)
                            view?.getOpenList(finishList)
                        }
                        else
                        {
                            view?.getOpenList(emptyList())
                        }

                    } catch (e: Exception) {
                        view?.getOpenList(emptyList())
                    }

                }
            }

            // A server-side error and a transport failure both pass through the base callback,
            // then clear the list on the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getOpenList(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getOpenList(emptyList())
            }
        })
    }
}
