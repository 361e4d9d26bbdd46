/*
 * Builds the paged filter request for one list tab and turns the reply into OpenTaskBean rows for
 * OpenShopView. refreshData fills OkHttpRequestParams in three stages: paging, then a state and
 * open-time range picked by dataType, then optional filters from OpenShopFilterModel. It posts
 * them to /open-object/config/getDepList. The callback unwraps the reply envelope and ends in
 * view.getOpenList, with an empty list on every error path; a blank body reaches the view with no
 * call at all.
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
import com.teldatro.utils.TimeUtil
import org.json.JSONObject

class OpenShopMorePresenter: BaseMvpPresenter<OpenShopView>() {
    override fun initialize() {

    }
    //获取列表
    fun refreshData(mCurrentPage: Int,mPageSize:Int,dataType:Int,filterModel: OpenShopFilterModel) {
        // mCurrentPage and mPageSize are sent as given, so the caller owns the page numbering.
        var params = OkHttpRequestParams()
        params.addBodyParameter("current",mCurrentPage)
        params.addBodyParameter("size",mPageSize)
        // dataType picks the state and the open-time window; a value outside 0..3 matches no
        // branch, so neither state nor any open time is sent.
        when(dataType)
        {
            0->{
                params.addBodyParameter("state","0")
                // Only case 0 takes open times from the filter; TextUtils.isEmpty is true for null
                // and for "", so an unset bound is left out rather than sent empty.
                if(!TextUtils.isEmpty(filterModel.openStartTime)) {
                    params.addBodyParameter("openStartTime", filterModel.openStartTime)
                }
                if(!TextUtils.isEmpty(filterModel.openEndTime)) {
                    params.addBodyParameter("openEndTime", filterModel.openEndTime)
                }
            }
            1->{
                params.addBodyParameter("state","1")
                // Cases 1 and 2 differ only in state, and both ignore the filter's open times:
                // dataType 2 with a filter openStartTime still sends the
                // TimeUtil.getCurrentMonthFirstDay() value.
                params.addBodyParameter("openStartTime", TimeUtil.getCurrentMonthFirstDay())
                params.addBodyParameter("openEndTime", TimeUtil.getCurrentMonthLastDay())
            }
            2->{
                params.addBodyParameter("state","2")
                params.addBodyParameter("openStartTime", TimeUtil.getCurrentMonthFirstDay())
                params.addBodyParameter("openEndTime", TimeUtil.getCurrentMonthLastDay())
            }
            3->{
                params.addBodyParameter("state","3")
                // Case 3 starts at getYearFirst of the current year number minus one and ends at
                // getFwDaysAgo(1).
                params.addBodyParameter("openStartTime", TimeUtil.getYearFirst(TimeUtil.getCurrYearNumber()-1))
                params.addBodyParameter("openEndTime", TimeUtil.getFwDaysAgo(1))
            }
        }
        // The prepare-time, objectIds and templateId filters apply to every dataType, each omitted
        // when empty.
        if(!TextUtils.isEmpty(filterModel.prepareStartTime)) {
            params.addBodyParameter("prepareStartTime", filterModel.prepareStartTime)
        }
        if(!TextUtils.isEmpty(filterModel.prepareEndTime)) {
            params.addBodyParameter("prepareEndTime", filterModel.prepareEndTime)
        }

        if(!TextUtils.isEmpty(filterModel.objectIds)) {
            params.addBodyParameter("objectIds", filterModel.objectIds)
        }

        if(!TextUtils.isEmpty(filterModel.templateId)) {
            params.addBodyParameter("templateId", filterModel.templateId)
        }
        OkHttpRequest.post("/open-object/config/getDepList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A null or blank body skips every branch, so the view gets no getOpenList call
                // for that request.
                if (!StringUtils.isBlank(data)) {
                    try {
                        // optBoolean gives false when isError is absent, so a reply without the
                        // flag is handled as success.
                        val isNoErr = !JSONObject(data).optBoolean("isError")

                        if (isNoErr) {
                            // The list sits at data.data.records; if any level is missing,
                            // optString yields "" and the JSONObject constructor throws, which the
                            // catch turns into an empty list.
                            val jsonobject1 = JSONObject(data).optString("data")
                            val finalData = JSONObject(jsonobject1).optString("data")
                            var jsonstr = JSONObject(finalData).optString("records")

                            val finishList = JSON.parseArray(jsonstr, OpenTaskBean::class.java)
                            // The safe call skips delivery when view is null.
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

            // Both error callbacks run the base handling first and then hand the view an empty
            // list, the same result as a parse failure.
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
