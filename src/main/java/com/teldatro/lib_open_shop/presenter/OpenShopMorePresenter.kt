/*
 * Builds a paged, filtered request for the shop-opening task list and posts it to the getDepList
 * endpoint. A tab index, dataType, is turned into state and timeout parameters, and the filters
 * held in OpenShopFilterModel are added on top. The reply is unwrapped through two nested data
 * objects down to a records array, which fastjson parses into OpenTaskBean items for
 * OpenShopView.getOpenList. Flagged errors, parse exceptions, server errors and transport failures
 * all deliver an empty list rather than null.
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

class OpenShopMorePresenter() : BaseMvpPresenter<OpenShopView>() {

    override fun initialize() {}

    /**
     * mCurrentPage and mPageSize go out unchanged as current and size, and dataType picks the
     * branch below. A dataType outside 0 to 3 sends no state, no isTimeOut and no whole-list date
     * range; the filters after the when are still sent.
     */
    fun refreshData(mCurrentPage: Int, mPageSize: Int, dataType: Int, filterModel: OpenShopFilterModel, startTime: String, endTime: String) {
        val params = OkHttpRequestParams().apply {
            addBodyParameter("current", mCurrentPage)
            addBodyParameter("size", mPageSize)
            when (dataType) {
                0 -> {//全部
                    // The date-only strings are widened to full-day bounds, so a startTime and
                    // endTime naming the same day query from 00:00:00 to 23:59:59 of that day.
                    // Only branch 0 sends these two keys.
                    if (!TextUtils.isEmpty(startTime)) addBodyParameter("startTime", "$startTime 00:00:00")
                    if (!TextUtils.isEmpty(endTime)) addBodyParameter("endTime", "$endTime 23:59:59")
                    if (!TextUtils.isEmpty(filterModel.isTimeOut)) addBodyParameter("isTimeOut", filterModel.isTimeOut)
                }
                1 -> {//已开业
                    addBodyParameter("state", "1")
                    if (!TextUtils.isEmpty(filterModel.isTimeOut)) addBodyParameter("isTimeOut", filterModel.isTimeOut)
                }
                2 -> {//未开业
                    addBodyParameter("state", "0")
                    if (!TextUtils.isEmpty(filterModel.isTimeOut)) addBodyParameter("isTimeOut", filterModel.isTimeOut)
                }
                // Branch 3 hard-codes isTimeOut to 1 together with state 0 and ignores
                // filterModel.isTimeOut entirely.
                3 -> {//超时未开
                    addBodyParameter("state", "0")
                    addBodyParameter("isTimeOut", 1)
                }
            }

            //开业时间
            if (!TextUtils.isEmpty(filterModel.openStartTime)) addBodyParameter("openStartTime", filterModel.openStartTime)
            if (!TextUtils.isEmpty(filterModel.openEndTime)) addBodyParameter("openEndTime", filterModel.openEndTime)
            //筹开时间
            if (!TextUtils.isEmpty(filterModel.prepareStartTime)) addBodyParameter("prepareStartTime", filterModel.prepareStartTime)
            if (!TextUtils.isEmpty(filterModel.prepareEndTime)) addBodyParameter("prepareEndTime", filterModel.prepareEndTime)
            //门店组织
            if (!TextUtils.isEmpty(filterModel.depIds)) addBodyParameter("depIds", filterModel.depIds)
            //门店
            if (!TextUtils.isEmpty(filterModel.depCode)) addBodyParameter("depCode", filterModel.depCode)
            //模板
            if (!TextUtils.isEmpty(filterModel.templateId)) addBodyParameter("templateId", filterModel.templateId)

        }
        OkHttpRequest.post("/open-shop/config/getDepList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A null or blank body produces no getOpenList call at all for this request.
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (JSONObject(data).optBoolean("isError")) {
                            getView()?.getOpenList(emptyList())
                        } else {
                            // optString returns an empty string when the key is missing, and the
                            // JSONObject constructor throws on an empty string. A reply without
                            // either data level therefore falls into the catch and yields an empty
                            // list.
                            val info: String = JSONObject(data).optString("data")
                            val dataInfo: String = JSONObject(info).optString("data")
                            val taskList = JSON.parseArray(JSONObject(dataInfo).optString("records"), OpenTaskBean::class.java)
                            getView()?.getOpenList(taskList)
                        }
                    } catch (e: Exception) {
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
