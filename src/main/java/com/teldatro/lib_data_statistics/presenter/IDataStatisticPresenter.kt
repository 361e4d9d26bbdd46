/*
 * Turns the four statistics requests into view callbacks: each method builds its parameters with
 * DataStatisticsParamsSet, sends them through the DataStatisticsApi singleton and answers through
 * an anonymous callback on the attached view. Overview and trend responses arrive already typed,
 * while goods and shop responses arrive as raw strings and are checked and parsed here. Every
 * callback runs the base handler first and then uses view?, so a result is dropped when no view is
 * attached. The presenter holds no fields of its own, so requests may be issued in any order.
 */
package com.teldatro.lib_data_statistics.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.api.datastatistics.DataStatisticsApi
import com.teldatro.api.datastatistics.DataStatisticsParamsSet
import com.teldatro.lib_data_statistics.R
import com.teldatro.lib_data_statistics.iview.IDataStatisticView
import com.teldatro.model.datastatistics.DataStatisticsOverView
import com.teldatro.model.datastatistics.GoodsModel
import com.teldatro.model.datastatistics.ShopModel
import com.teldatro.model.datastatistics.TrendModel
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class IDataStatisticPresenter :BaseMvpPresenter<IDataStatisticView>() {

    /**
     * Nothing needs setting up; every method takes all its inputs as arguments.
     */
    override fun initialize() {

    }

    /**
     * 获取概括数据
     */
    fun getOverViewData(httpCycleContext: HttpCycleContext, mTimeType:String,mStartTime:String,mEndTime:String,mStoreIds:String) {
        // Unlike the other three queries, the overview passes the server's error text or the
        // transport message through instead of a fixed service error string.
        DataStatisticsApi.getInstance().getOverViewData(
            DataStatisticsParamsSet.getDataStatisticsParams(
                httpCycleContext, mTimeType, mStartTime, mEndTime, mStoreIds
            ), object :OnResponseCallback<DataStatisticsOverView>(){
                override fun onSuccess(overViewData: DataStatisticsOverView?) {
                    super.onSuccess(overViewData)
                    view?.getOverViewDataSuccess(overViewData!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // The server's own message goes straight to the view, so it may be null.
                    view?.getOverViewDataError(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Transport failures reuse the same error callback; errorCode is not passed
                    // on.
                    view?.getOverViewDataError(msg)
                }
            }
        )
    }

    /**
     * 获取商品销售额/订单量
     */
    fun getGoodsSalesData(httpCycleContext: HttpCycleContext, mTimeType:String, mStartTime:String, mEndTime:String, mStoreIds: String, mGoodsSortKey:Int, mGoodsSortLifting:Int) {
        // Goods ranking arrives as a raw string and is checked in three steps: the generic
        // SaleResponse envelope for an error flag, then whether the data field is non-empty, then
        // a full parse into GoodsModel.
        DataStatisticsApi.getInstance().getGoodsSalesData(
            DataStatisticsParamsSet.getGoodsSalesDataParams(
                httpCycleContext, mTimeType, mStartTime, mEndTime, mStoreIds, mGoodsSortKey, mGoodsSortLifting
            ), object : OnResponseStringCallback(){
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        // The wildcard type reads only the envelope, so the error flag can be
                        // checked before the payload shape matters.
                        val saleResponse = GsonUtils.fromJson<SaleResponse<*>>(
                            t,
                            object : TypeToken<SaleResponse<*>?>() {}.type
                        )
                        // A null envelope is not treated as an error and falls through to the data
                        // check.
                        if (saleResponse != null && saleResponse.isError) {
                            view?.getGoodsSalesDataError(context.getString(R.string.service_error))
                        } else {
                            // optString yields an empty string when the data key is absent, so a
                            // body such as {"code":"0"} takes the else branch and the view gets
                            // the service error.
                            val json = JSONObject(t).optString("data")
                            if (!TextUtils.isEmpty(json)) {
                                // The whole body, not the extracted data string, is parsed, so
                                // GoodsModel has to mirror the envelope and hold the list in its
                                // data field.
                                val goodsModel= GsonUtils.fromJson<GoodsModel>(
                                    t,
                                    GoodsModel::class.java
                                )
                                // toMutableList builds a new list, so the view can change it
                                // without touching goodsModel.
                                view?.getGoodsSalesDataSuccess(goodsModel.data!!.toMutableList())
                            } else {
                                view?.getGoodsSalesDataError(context.getString(R.string.service_error))
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse failure, including malformed JSON rejected by JSONObject,
                        // reports the exception text rather than the fixed service error.
                        view?.getGoodsSalesDataError(e.toString())
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Server error codes and messages are dropped; the view only gets the
                    // localized service error.
                    view?.getGoodsSalesDataError(context.getString(R.string.service_error))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    // Transport failures are reported the same way, with errorCode and msg
                    // discarded.
                    view?.getGoodsSalesDataError(context.getString(R.string.service_error))
                }
            }
        )
    }

    /**
     * 获取门店销售额/订单量
     */
    fun getShopSalesData(httpCycleContext: HttpCycleContext, mTimeType:String, mStartTime:String, mEndTime:String, mStoreIds: String, mGoodsSortKey:Int, mGoodsSortLifting:Int) {
        // Same three-step check as the goods query, with ShopModel; server and transport errors
        // also notify the view.
        DataStatisticsApi.getInstance().getShopSalesData(
            DataStatisticsParamsSet.getShopSalesDataParams(
                httpCycleContext, mTimeType, mStartTime, mEndTime, mStoreIds, mGoodsSortKey, mGoodsSortLifting
            ), object : OnResponseStringCallback(){
                override fun onSuccess(t: String?) {
                    super.onSuccess(t)
                    try {
                        val saleResponse = GsonUtils.fromJson<SaleResponse<*>>(
                            t,
                            object : TypeToken<SaleResponse<*>?>() {}.type
                        )
                        if (saleResponse != null && saleResponse.isError) {
                            view?.getShopSalesDataError(context.getString(R.string.service_error))
                        } else {
                            val json = JSONObject(t).optString("data")
                            if (!TextUtils.isEmpty(json)) {
                                val shopModel= GsonUtils.fromJson<ShopModel>(
                                    t,
                                    ShopModel::class.java
                                )
                                // The view receives a new list of DataModel entries copied from
                                // ShopModel.data.
                                view?.getShopSalesDataSuccess(shopModel.data!!.toMutableList())
                            } else {
                                view?.getShopSalesDataError(context.getString(R.string.service_error))
                            }
                        }
                    } catch (e: Exception) {
                        // As with goods, exceptions surface as their toString text.
                        view?.getShopSalesDataError(e.toString())
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.getShopSalesDataError(context.getString(R.string.service_error))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getShopSalesDataError(context.getString(R.string.service_error))
                }
            }
        )
    }

    /**
     * 获取趋势图数据
     */
    fun getTrendData(httpCycleContext: HttpCycleContext,mTimeType: String, mStartTime: String, mEndTime: String, mStoreIds: String, mTrendType:Int) {
        // Trend data arrives typed as TrendModel, and only its dataTimeVoList reaches the view.
        DataStatisticsApi.getInstance().getTrendData(
            DataStatisticsParamsSet.getTrendDataParams(
                httpCycleContext, mTimeType, mStartTime, mEndTime, mStoreIds, mTrendType
            ), object : OnResponseCallback<TrendModel>() {
                override fun onSuccess(t: TrendModel?) {
                    super.onSuccess(t)
                    // A null body and a null list both take the error branch, so the view never
                    // receives null; an empty list still counts as success.
                    val dataTimeVoList = t?.dataTimeVoList
                    if (dataTimeVoList != null) {
                        view?.getTrendDataSuccess(dataTimeVoList)
                    } else {
                        view?.getTrendDataError(context.getString(R.string.service_error))
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // As with the rankings, server errors are reported with the fixed service
                    // error text.
                    view?.getTrendDataError(context.getString(R.string.service_error))
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getTrendDataError(context.getString(R.string.service_error))
                }
            }
        )
    }

}
