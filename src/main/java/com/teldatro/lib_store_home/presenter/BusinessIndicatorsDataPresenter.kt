/*
 * Requests store dashboard figures from the server and passes each result to the attached view.
 * Every public method builds a form-encoded POST body from its arguments, ties it to the caller's
 * HttpCycleContext and posts it to its own path, so the calls are independent and can be made in
 * any order. The callback reads a JSON envelope: when isError is false, the "data" field is turned
 * by Gson into the method's model type and handed to the matching success method; otherwise
 * "message" goes to the matching error method. Transport failures arrive through onFailure and
 * also reach that error method. The view is read through a nullable reference, so results are
 * dropped when no view is attached.
 */
package com.teldatro.lib_store_home.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.callback.BusinessIndicatorsDataView
import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.lib_store_home.model.GuestUnitPriceModel
import com.teldatro.lib_store_home.model.HotSellModel
import com.teldatro.lib_store_home.model.StatisticModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

/**
 * Declares no fields; every result leaves through the view supplied by BaseMvpPresenter.
 */
class BusinessIndicatorsDataPresenter : BaseMvpPresenter<BusinessIndicatorsDataView>() {
    /**
     * Nothing to prepare here, because each request takes all of its input as arguments.
     */
    override fun initialize() {

    }

    /**
     * 客流指标数据
     * @param shopId 门店id
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param timeType 时间类型
     * @param startHour 开始小时
     * @param endHour 结束小时
     * @param isBusinessTime 是否营业时间内
     */
    fun getBusinessIndicatorsData(
        httpCycleContext: HttpCycleContext,
        shopId: Int,
        startTime: String,
        endTime: String,
        timeType: Int,
        startHour: Int,
        endHour: Int,
        isBusinessTime: Int
    ) {
        // The params object is bound to httpCycleContext, and let keeps it as "it" for the body
        // fields, the header and the post call.
        OkHttpRequestParams(httpCycleContext).let {
            // The shop id is sent under the key depId, the same key the other shop queries below
            // use.
            it.addBodyParameter("depId", shopId)
            it.addBodyParameter("startTime", startTime)
            it.addBodyParameter("endTime", endTime)
            // timeType, startHour and endHour are forwarded as plain ints, with no range check
            // here.
            it.addBodyParameter("timeType", timeType)
            it.addBodyParameter("startHour", startHour)
            it.addBodyParameter("endHour", endHour)
            // The flag is sent under isOnBusinessTime as the int passed in, with no conversion to
            // a boolean.
            it.addBodyParameter("isOnBusinessTime", isBusinessTime)
            // Every method here sets this header, so the server reads the added fields as a
            // form-encoded body.
            it.addHeader("Content-Type", "application/x-www-form-urlencoded")
            OkHttpRequest.post(
                "/shopweb-passengerflow/webview/getBusinessIndicators",
                it,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // optBoolean gives false when the key is absent, so a body without isError
                        // is handled as a success. A body that cannot be parsed is reported as an error.
                        val json = try { JSONObject(data) } catch (e: Exception) { view?.getBusinessIndicatorsDataResultError(e.message ?: "数据解析失败"); return }
                        if (!json.optBoolean("isError")) {
                            // Only the "data" member goes to Gson, so the model describes that
                            // inner object and not the whole envelope.
                            val res: String = JSONObject(data).optString("data")
                            try {
                                // The anonymous TypeToken subclass keeps the full generic type at
                                // runtime, which Gson needs to build the model.
                                val businessIndicatorsDataModel =
                                    GsonUtils.fromJson<BusinessIndicatorsDataModel>(
                                        res,
                                        object :
                                            com.google.gson.reflect.TypeToken<BusinessIndicatorsDataModel>() {}.type
                                    )
                                // A null result from GsonUtils is treated like a parse failure and
                                // reported with the same fallback text.
                                businessIndicatorsDataModel?.let {
                                    view?.getBusinessIndicatorsDataResultSuccess(it)
                                } ?: run {
                                    view?.getBusinessIndicatorsDataResultError("数据解析失败")
                                }
                            } catch (e: Exception) {
                                // The exception's own message is preferred, and the fixed text is
                                // used only when the exception has none.
                                view?.getBusinessIndicatorsDataResultError(e.message ?: "数据解析失败")
                            }
                        } else {
                            // When isError is true, the server's "message" text is what the view
                            // receives as the error.
                            JSONObject(data).optString("message").let {
                                view?.getBusinessIndicatorsDataResultError(it)
                            }
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Transport and HTTP failures reach the view through the same error method
                        // as a server-reported error; a null msg arrives as the text "null" after
                        // toString.
                        view?.getBusinessIndicatorsDataResultError(msg.toString())
                    }
                })
        }

    }

    /**
     * 获取营业统计
     */
    fun getOrderStatistics(
        httpCycleContext: HttpCycleContext,
        shopId: Int,
        startTime: String,
        endTime: String
    ) {
        // Same request shape as above, but the body carries only the shop id and the time range.
        OkHttpRequestParams(httpCycleContext).let {
            it.addBodyParameter("depId", shopId)
            it.addBodyParameter("startTime", startTime)
            it.addBodyParameter("endTime", endTime)
            it.addHeader("Content-Type", "application/x-www-form-urlencoded")
            OkHttpRequest.post(
                "/shopweb-ipos/storeOperating/getOrderStatistics",
                it,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // Same envelope check as above: a body without an isError key counts as
                        // success.
                        if (!JSONObject(data).optBoolean("isError")) {
                            JSONObject(data).optString("data").let { res ->
                                val statisticModel =
                                    GsonUtils.fromJson<StatisticModel>(
                                        res,
                                        object :
                                            com.google.gson.reflect.TypeToken<StatisticModel>() {}.type
                                    )
                                // Only a non-null StatisticModel is handed to
                                // getOrderStatisticsSuccess.
                                statisticModel?.let {
                                    view?.getOrderStatisticsSuccess(it)
                                }
                            }
                        } else {
                            JSONObject(data).optString("message").let {
                                view?.getOrderStatisticsError(it)
                            }
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Network failures share getOrderStatisticsError with server-reported
                        // errors, so the view receives msg as text in both cases.
                        view?.getOrderStatisticsError(msg.toString())
                    }
                })
        }
    }

    /**
     * 获取热销商品
     */
    fun getHotSellingProducts(
        httpCycleContext: HttpCycleContext,
        shopId: Int,
        startTime: String,
        endTime: String
    ) {
        // Sends the same three fields as getOrderStatistics; only the path and the parsed type
        // differ.
        OkHttpRequestParams(httpCycleContext).let {
            it.addBodyParameter("depId", shopId)
            it.addBodyParameter("startTime", startTime)
            it.addBodyParameter("endTime", endTime)
            it.addHeader("Content-Type", "application/x-www-form-urlencoded")
            OkHttpRequest.post(
                "/shopweb-ipos/storeOperating/getHotSellingProducts",
                it,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (!JSONObject(data).optBoolean("isError")) {
                            JSONObject(data).optString("data").let { res ->
                                val statisticModel =
                                    GsonUtils.fromJson<List<HotSellModel>>(
                                        res,
                                        object :
                                            com.google.gson.reflect.TypeToken<List<HotSellModel>>() {}.type
                                    )
                                // The list goes on as Gson built it; an empty array gives an empty
                                // list, which still reaches getHotSellSuccess.
                                statisticModel?.let {
                                    view?.getHotSellSuccess(it)
                                }
                            }
                        } else {
                            JSONObject(data).optString("message").let {
                                view?.getHotSellError(it)
                            }
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getHotSellError(msg.toString())
                    }
                })
        }
    }

    /**
     * 获取客单价排行
     */
    fun getUnitPriceRanking(
        httpCycleContext: HttpCycleContext,
        shopId: Int,
        startTime: String,
        endTime: String
    ) {
        OkHttpRequestParams(httpCycleContext).let {
            it.addBodyParameter("depId", shopId)
            it.addBodyParameter("startTime", startTime)
            it.addBodyParameter("endTime", endTime)
            it.addHeader("Content-Type", "application/x-www-form-urlencoded")
            OkHttpRequest.post(
                "/shopweb-ipos/storeOperating/unitPriceRanking",
                it,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (!JSONObject(data).optBoolean("isError")) {
                            JSONObject(data).optString("data").let { res ->
                                val statisticModel =
                                    GsonUtils.fromJson<List<GuestUnitPriceModel>>(
                                        res,
                                        object :
                                            com.google.gson.reflect.TypeToken<List<GuestUnitPriceModel>>() {}.type
                                    )
                                statisticModel?.let {
                                    view?.getUnitPriceRankingSuccess(it)
                                }
                            }
                        } else {
                            JSONObject(data).optString("message").let {
                                view?.getUnitPriceRankingError(it)
                            }
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getUnitPriceRankingError(msg.toString())
                    }
                })
        }
    }

    /**
     * 获取企业开启的指标
     */
    fun getEnterpriseIndicators(
        httpCycleContext: HttpCycleContext,
        enterpriseId: Int
    ) {
        // Keyed by enterprise, not by shop: the only body field is enterpriseId.
        OkHttpRequestParams(httpCycleContext).let {
            it.addBodyParameter("enterpriseId", enterpriseId)
            it.addHeader("Content-Type", "application/x-www-form-urlencoded")
            OkHttpRequest.post(
                "shopweb-passengerflow/indicatorData/getEnterpriseIndicators",
                it,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        if (!JSONObject(data).optBoolean("isError")) {
                            JSONObject(data).optString("data").let { res ->
                                val statisticModel =
                                    GsonUtils.fromJson<List<Int>>(
                                        res,
                                        object : com.google.gson.reflect.TypeToken<List<Int>>() {}.type
                                    )
                                statisticModel?.let {
                                    view?.getEnterpriseIndicatorsSuccess(it)
                                }
                            }
                        } else {
                            JSONObject(data).optString("message").let {
                                view?.getEnterpriseIndicatorsError(it)
                            }
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        // msg is passed on without toString, so a null message stays null for the
                        // view.
                        view?.getEnterpriseIndicatorsError(msg)
                    }
                })
        }
    }
}
