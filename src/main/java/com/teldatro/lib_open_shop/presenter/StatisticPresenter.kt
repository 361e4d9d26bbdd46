/*
 * Fetches four sets of figures for StatisticView: this month's open list, a per-key chart, totals
 * for a date range and target progress. Each comes from one POST and reaches the view through one
 * callback. The four methods share no state and can be called in any order. Each reply is read as
 * an envelope holding isError and a nested data field. An error flag, server error, network
 * failure or parse exception yields an empty list or null instead of a result, while a blank body
 * produces no callback at all.
 */
package com.teldatro.lib_open_shop.presenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.bean.AimBean
import com.teldatro.lib_open_shop.bean.ChartDataModel
import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.lib_open_shop.bean.StatisticDataModel
import com.teldatro.lib_open_shop.view.StatisticView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.TimeUtil
import org.json.JSONObject

/**
 * Holds no fields of its own, and its initialize() is empty.
 */
class StatisticPresenter: BaseMvpPresenter<StatisticView>() {
    override fun initialize() {
    }


    /**
     * Requests the first page of ten entries with state "0" whose open time lies between the first
     * and last day of the current month, as TimeUtil computes them; page and size are fixed, so
     * entries past the tenth are never fetched here.
     */
    fun getData(){
        val params = OkHttpRequestParams()
        params.addBodyParameter("current",1)
        params.addBodyParameter("size",10)
        params.addBodyParameter("state","0")
        params.addBodyParameter("openStartTime", TimeUtil.getCurrentMonthFirstDay())
        params.addBodyParameter("openEndTime", TimeUtil.getCurrentMonthLastDay())

        OkHttpRequest.post("/open-shop/config/getDepList",params,object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // A blank body enters neither branch, so the view gets no getOpenList call for it.
                if (!StringUtils.isBlank(data)){
                    try {
                        // The body is parsed again at each step; a missing isError reads as false
                        // and is treated as success.
                        if (!JSONObject(data).optBoolean("isError")){
                            val datas=JSONObject(data).optString("data")
                            val datas1=JSONObject(datas).optString("data")
                            // Example: {"isError":false,"data":{"data":{"records":[...]}}};
                            // optString turns each nested object back into text, so three layers
                            // are peeled before fastjson maps records to OpenTaskBean items, and a
                            // missing layer gives "" which makes JSONObject throw into the catch
                            // below.
                            val bean=JSON.parseArray(JSONObject(datas1).optString("records"),OpenTaskBean::class.java)
                            getView()?.getOpenList(bean)
                        }else{
                            getView()?.getOpenList(emptyList())
                        }
                    }catch (e:Exception){
                        getView()?.getOpenList(emptyList())
                    }
                }
            }

            // Server-reported errors and transport failures both deliver the same empty list as a
            // month with no entries.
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

    fun getChartData(){
        // Sends no parameters; the inner data object is read as a map from each key to an integer,
        // giving one chart point per key.
        OkHttpRequest.post("/open-shop/config/getOpenAvgByMonth", OkHttpRequestParams(),object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val datas = JSONObject(data).optString("data")
                            val datas1 = JSONObject(datas).optString("data")
                            val jsonObject = JSONObject(datas1)
                            val dateList: MutableList<ChartDataModel> = ArrayList()
                            // Keys are taken in the order keys() yields them, and each becomes
                            // ChartDataModel(key, value); e.g. {"a":3,"b":5} gives two points,
                            // (a,3) then (b,5).
                            val iterator = jsonObject.keys()
                            while (iterator.hasNext()) {
                                val key = iterator.next().toString()
                                // getInt throws for a value it cannot read as an integer, which
                                // sends the whole reply to the catch and yields an empty chart,
                                // not a partial one.
                                val Obj = jsonObject.getInt(key)
                                dateList.add(ChartDataModel(key, Obj))
                            }

                            getView()?.chartData(dateList)
                        }else{
                            getView()?.chartData(emptyList())
                        }
                    }catch (e:Exception){
                        getView()?.chartData(emptyList())
                    }
                }
                }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.chartData(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.chartData(emptyList())
            }
        })
    }

    /**
     * An empty start or end string leaves that bound out of the request; otherwise the bounds are
     * widened to whole days, so a start of "d" is sent as "d 00:00:00" and an end of "d" as "d
     * 23:59:59".
     */
    fun getStatisticData(startTime:String,endTime:String){
        val params = OkHttpRequestParams()
        if (!TextUtils.isEmpty(startTime)) {
            params.addBodyParameter("startTime", "$startTime 00:00:00")
         }
        if (!TextUtils.isEmpty(endTime)){
            params.addBodyParameter("endTime","$endTime 23:59:59")
        }
        OkHttpRequest.post("/open-shop/config/getOpenDepNumByMonth",params,object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)){
                    try {
                        if (!JSONObject(data).optBoolean("isError")){
                            val datas=JSONObject(data).optString("data")
                             // The model sits two data layers deep; unlike the list calls, every
                             // failure here is reported as null, so the view must accept a null
                             // StatisticDataModel.
                             val bean=JSON.parseObject(JSONObject(datas).optString("data"),
                                 StatisticDataModel::class.java)
                            getView()?.getStatisticData(bean)
                        }else{
                            getView()?.getStatisticData(null)
                        }
                    }catch (e:Exception){
                        getView()?.getStatisticData(null)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.getStatisticData(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getStatisticData(null)
            }
        })
    }

    /**
     * Sends no parameters and unwraps the same two-layer envelope as getStatisticData into a
     * single AimBean, reporting every failure path as null.
     */
    fun getAmiData(){
        OkHttpRequest.post("/open-shop/app/getProjectTargetProgress",OkHttpRequestParams(),object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val datas = JSONObject(data).optString("data")
                            val bean = JSON.parseObject(
                                JSONObject(datas).optString("data"),
                                AimBean::class.java
                            )
                            getView()?.aimData(bean)
                        }else{
                            getView()?.aimData(null)
                        }
                    }catch (e:Exception){
                        getView()?.aimData(null)
                    }
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.aimData(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.aimData(null)
            }
        })
    }
}
