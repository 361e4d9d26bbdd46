/*
 * Fetches store visitor-traffic statistics for a report screen and hands the results to the
 * attached StoreAmountReportView. Each public method builds OkHttpRequestParams, issues a GET
 * through OkHttpRequest, and reads the reply as JSON in the callback. An isError flag picks the
 * branch; otherwise the data field is parsed with fastjson into a model. Results reach the view as
 * a success boolean plus the model, and getView() is null-checked so nothing is delivered once no
 * view is attached.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.ui.activity.iview.StoreAmountReportView
import com.teldatro.api.OkHttpRequest
import com.teldatro.model.StoreAmountModel
import com.teldatro.model.StoreAmountReportWarp
import com.teldatro.model.StoreAmountSummaryModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

/**
 * @desc : 客流统计
 */
class StoreAmountReportPresenter : BaseMvpPresenter<StoreAmountReportView>(){

    /**
     * No setup is needed, since each request's inputs travel in its parameters and callback
     * closure.
     */
    override fun initialize() {

    }

    /**
     * 获取客流总统计
     */
    fun getDepartmentStatisticsSummary() {
        // The summary request takes no inputs, so an empty params object is sent.
        val params = OkHttpRequestParams()
        OkHttpRequest.get("teldatro-organize/departmentStatistics/getDepartmentStatisticsSummary", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (StringUtils.isBlank(data)) return

                try {
                    // optBoolean yields false when isError is absent, so a body without that key
                    // is taken as success and its data is parsed.
                    val isError = JSONObject(data).optBoolean("isError")

                    if (isError) {
                        getView()?.getDepartmentStatisticsSummary(false,null)
                    }else{
                        // The body is parsed a second time to read the data member as text, which
                        // fastjson then maps onto StoreAmountSummaryModel.
                        val storeAmountSummaryModel = JSON.parseObject(JSONObject(data).optString("data"),StoreAmountSummaryModel::class.java)
                        getView()?.getDepartmentStatisticsSummary(true,storeAmountSummaryModel)
                    }
                } catch (e: Exception) {
                    // Malformed JSON, or a data field that does not fit the model, throws here and
                    // is reported to the view as a failure with no model.
                    getView()?.getDepartmentStatisticsSummary(false,null)
                }
            }
        })
    }

    /**
     * 按月的客流统计
     */
    fun getDepartmentStatisticsByMonth(selectedMonth:String){
        val params = OkHttpRequestParams()
        // The month filter is added only when non-blank; otherwise the request goes out without
        // it.
        if (!StringUtils.isBlank(selectedMonth)){
            params.addBodyParameter("selectedMonth",selectedMonth)
        }
        OkHttpRequest.get("/teldatro-organize/departmentStatistics/getDepartmentStatisticsByMonth", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (StringUtils.isBlank(data)) return

                try {
                    val isError = JSONObject(data).optBoolean("isError")

                    if (isError){
                        // The third argument tells the view whether a month was given: a blank
                        // selectedMonth gives false and any non-blank text gives true. The same
                        // flag is passed on every path.
                        getView()?.getDepartmentStatisticsByMonth(false,emptyList(),!StringUtils.isBlank(selectedMonth))
                    }else{
                        // Here data must be a JSON array, and each element becomes one
                        // StoreAmountModel.
                        val warp = JSON.parseArray(JSONObject(data).optString("data"),StoreAmountModel::class.java)
                        getView()?.getDepartmentStatisticsByMonth(true,warp,!StringUtils.isBlank(selectedMonth))
                    }
                } catch (e : Exception){
                    getView()?.getDepartmentStatisticsByMonth(false,emptyList(),!StringUtils.isBlank(selectedMonth))
                }
            }

            // Server-reported errors and transport failures end in the same failure call as a
            // thrown parse error, with an empty list rather than null.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getDepartmentStatisticsByMonth(false,emptyList(),!StringUtils.isBlank(selectedMonth))
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getDepartmentStatisticsByMonth(false,emptyList(),!StringUtils.isBlank(selectedMonth))
            }
        })
    }

    /**
     * 请求门店某个月的数据报表
     */
    fun getDepartmentStatisticsByDay(selectedMonth: String , pageSize: Int , pageNumber : Int ,position:Int){
        val params = OkHttpRequestParams()
        // Unlike the monthly request, selectedMonth is sent even when blank, together with the
        // paging values.
        params.addBodyParameter("selectedMonth",selectedMonth)
        params.addBodyParameter("pageSize",pageSize)
        params.addBodyParameter("pageNumber",pageNumber)

        OkHttpRequest.get("/teldatro-organize/departmentStatistics/getDepartmentStatisticsByDay", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (StringUtils.isBlank(data)) return

                try {
                    val isError = JSONObject(data).optBoolean("isError")

                    if (isError){
                        // position is passed back unchanged on every path, so the view can match
                        // the reply to the request that asked for it.
                        getView()?.getDepartmentStatisticsByDay(false,null,position)
                    }else{
                        // Here data is a single object mapped to StoreAmountReportWarp rather than
                        // a list.
                        val warp = JSON.parseObject(JSONObject(data).optString("data"),StoreAmountReportWarp::class.java)
                        getView()?.getDepartmentStatisticsByDay(true,warp,position)
                    }
                } catch (e : Exception){
                    getView()?.getDepartmentStatisticsByDay(false,null,position)
                }
            }

            // Every non-success path reports false with a null model and the original position.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getDepartmentStatisticsByDay(false,null,position)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getDepartmentStatisticsByDay(false,null,position)
            }
        })
    }
}
