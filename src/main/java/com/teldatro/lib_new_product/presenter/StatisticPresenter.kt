/*
 * Supplies the opening-statistics screen with three independent loads: a fixed first page of the
 * list, per-key chart values and a summary model. Each method posts its own request and delivers
 * to a different StatisticView method, so they may be called in any order and their replies can
 * arrive in any order. All three read the same reply envelope, treat a missing isError as success
 * and take the payload from data.data. Every failure path hands the view an empty list or null,
 * but a blank body produces no view call.
 */
package com.teldatro.lib_new_product.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_new_product.bean.ChartDataModel
import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.lib_new_product.bean.StatisticDataModel
import com.teldatro.lib_new_product.view.StatisticView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.TimeUtil
import org.json.JSONObject

/**
 * 开店统计界面的列表数据
 */
class StatisticPresenter:BaseMvpPresenter<StatisticView>() {
    override fun initialize() {

    }

    //获取主列表
    fun getData() {
        // Always asks for page 1 of 10 rows with state "0", bounded by TimeUtil's current-month
        // first and last day; no filters come from the caller.
        var params = OkHttpRequestParams()
        params.addBodyParameter("current",1)
        params.addBodyParameter("size",10)
            params.addBodyParameter("state","0")
                params.addBodyParameter("openStartTime", TimeUtil.getCurrentMonthFirstDay())
                params.addBodyParameter("openEndTime", TimeUtil.getCurrentMonthLastDay())
        // This is the same endpoint as the open-shop list presenters, so the reply is unwrapped
        // the same way, down to data.data.records.
        OkHttpRequest.post("/open-object/config/getDepList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        val isNoErr = !JSONObject(data).optBoolean("isError")

                        if (isNoErr) {
                            // A missing data level gives "" from optString, which JSONObject
                            // rejects with an exception, caught below as an empty list.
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

    //获取图表数据
    fun getChartData() {
       var params = OkHttpRequestParams()
       // No parameters are sent; the chart payload is read as a flat object of key to number at
       // data.data.
       OkHttpRequest.post("/open-object/config/getOpenAvgByMonth", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        val isNoErr = !JSONObject(data).optBoolean("isError")

                        if (isNoErr) {
                            val jsonobject1 = JSONObject(data).optString("data")
                            val finalData = JSONObject(jsonobject1).optString("data")
                            var jsonRes = JSONObject(finalData)
                            var chartList = mutableListOf<ChartDataModel>()

                            // Each key becomes one ChartDataModel: for example, data.data of
                            // {"a":3,"b":5} yields ("a",3) and ("b",5).
                            var it = jsonRes.keys()

                            while (it.hasNext()){
                                var key = it.next()

                                // getInt throws for a value that cannot be read as an int, and the
                                // catch then discards the whole chart, including keys already
                                // added.
                                var value = jsonRes.getInt(key)

                                chartList.add(ChartDataModel(key,value))
                            }
                            // An empty data.data object still reaches the view, as an empty list.
                            view?.chartData(chartList)
                        }
                        else
                        {
                            view?.chartData(emptyList())
                        }

                    } catch (e: Exception) {
                        view?.chartData(emptyList())
                    }

                }
            }

            // Error replies and transport failures give chartData an empty list, the same as a
            // parse failure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.chartData(emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.chartData(emptyList())
            }
        })
    }

    fun getStatisticData() {
        var params = OkHttpRequestParams()
        // No parameters are sent; the whole data.data object is bound onto StatisticDataModel by
        // fastjson.
        OkHttpRequest.post("/open-object/config/getOpenDepNumByMonth", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                if (!StringUtils.isBlank(data)) {
                    try {
                        val isNoErr = !JSONObject(data).optBoolean("isError")

                        if (isNoErr) {
                            val jsonobject1 = JSONObject(data).optString("data")
                            val finalData = JSONObject(jsonobject1).optString("data")

                            var model = JSON.parseObject(finalData, StatisticDataModel::class.java)
                            view?.getStatisticData(model)
                        }
                        else
                        {
                            // Unlike the list loads, failure here is signalled with null, so
                            // getStatisticData must accept a null model.
                            view?.getStatisticData(null)
                        }

                    } catch (e: Exception) {
                        view?.getStatisticData(null)
                    }

                }
            }

            // Both failure callbacks run the base handling first and then pass null to the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getStatisticData(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getStatisticData(null)
            }
        })
    }

}
