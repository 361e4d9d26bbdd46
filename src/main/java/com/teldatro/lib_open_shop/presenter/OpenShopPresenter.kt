/*
 * Posts a paged, filtered query for shop-opening tasks to the same getDepList endpoint and feeds
 * the parsed OpenTaskBean records to OpenShopView.getOpenList. Unlike the tab-based variant, every
 * filter here, state and isTimeOut included, comes straight from OpenShopFilterModel and is sent
 * only when non-empty. The response is walked through two nested data objects to a records array.
 * Flagged errors, parse exceptions, server errors and transport failures all yield an empty list.
 */
package com.teldatro.lib_open_shop.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.OpenShopFilterModel
import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.lib_open_shop.view.OpenShopView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONObject

class OpenShopPresenter() : BaseMvpPresenter<OpenShopView>() {

    override fun initialize() {}


    /**
     * Only current and size are always sent, so with an all-empty filter the request is a plain
     * page fetch. For example, page 1 of size 20 posts just current=1 and size=20.
     */
    fun refreshData(mCurrentPage: Int, mPageSize: Int, filterModel: OpenShopFilterModel) {
        val params = OkHttpRequestParams().apply {
            addBodyParameter("current", mCurrentPage)
            addBodyParameter("size", mPageSize)
            //筹开时间
            if (!TextUtils.isEmpty(filterModel.prepareStartTime)) addBodyParameter("prepareStartTime", filterModel.prepareStartTime)
            if (!TextUtils.isEmpty(filterModel.prepareEndTime)) addBodyParameter("prepareEndTime", filterModel.prepareEndTime)
            //开业时间
            if (!TextUtils.isEmpty(filterModel.openStartTime)) addBodyParameter("openStartTime", filterModel.openStartTime)
            if (!TextUtils.isEmpty(filterModel.openEndTime)) addBodyParameter("openEndTime", filterModel.openEndTime)
            //门店组织
            if (!TextUtils.isEmpty(filterModel.depIds)) addBodyParameter("depIds", filterModel.depIds)
            //门店状态
            if (!TextUtils.isEmpty(filterModel.state)) addBodyParameter("state", filterModel.state)//已开业:1 未开业:0
            //是否超时
            if (!TextUtils.isEmpty(filterModel.isTimeOut)) addBodyParameter("isTimeOut", filterModel.isTimeOut)

            //门店
            if (!TextUtils.isEmpty(filterModel.depCode)) addBodyParameter("depCode", filterModel.depCode)
            //模板
            if (!TextUtils.isEmpty(filterModel.templateId)) addBodyParameter("templateId", filterModel.templateId)

        }
        OkHttpRequest.post("/open-shop/config/getDepList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body skips the view entirely, so getOpenList is not called for that
                // request.
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (JSONObject(data).optBoolean("isError")) {
                            getView()?.getOpenList(emptyList())
                        } else {
                            // A missing data key gives an empty string here, which the next
                            // JSONObject constructor rejects with an exception, ending in the
                            // empty-list catch below.
                            val info: String = JSONObject(data).optString("data")
                            val dataInfo: String = JSONObject(info).optString("data")
                            val taskList = JSON.parseArray(JSONObject(dataInfo).optString("records"), OpenTaskBean::class.java)
                            getView()?.getOpenList(taskList)
                        }
                    } catch (e: Exception) {
                        // The catch covers both org.json and fastjson parsing failures, so a
                        // malformed reply ends as an empty list.
                        getView()?.getOpenList(emptyList())
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getOpenList(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getOpenList(emptyList())
            }
        })


    }


}
