/*
 * Fetches three kinds of distribution-order data for one screen and reports each result to a
 * DistributeOrderMainView, through one success method and one fail method per request. Each public
 * method builds its parameters with DistributeOrderParamsSet and sends them through the shared
 * DistributeOrderApi instance. It then handles the reply in an anonymous OnResponseCallback. A
 * reply body is first checked for a server error flag by reading it as a SaleResponse. After that,
 * its "data" field is parsed separately, and any exception during parsing ends in the fail method
 * with the flow_none string. The class declares no fields, so the three requests share no state of
 * their own.
 */
package com.teldatro.lib_distribute_order.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.distributeorder.DistributeOrderApi
import com.teldatro.api.distributeorder.DistributeOrderParamsSet
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.view.DistributeOrderMainView
import com.teldatro.model.distributeorder.DistributeOrderBean
import com.teldatro.model.distributeorder.DistributeOrderData
import com.teldatro.model.distributeorder.KanBanData
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class DistributeOrderMainPresenter : BaseMvpPresenter<DistributeOrderMainView>() {
    /**
     * Left empty because the request methods need no setup.
     */
    override fun initialize() {

    }

    /**
     * Loads the main distribution summary, so the view gets either getDistributeDataSuccess with a
     * DistributeOrderData or getDistributeDataFail with a message.
     */
    fun getDistributeData(httpCycleContext: HttpCycleContext) {
        DistributeOrderApi.getInstance().getDistributeData(DistributeOrderParamsSet.getDistributeDataParams(httpCycleContext), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // The whole body is read as SaleResponse only for the isError check, and its
                    // payload is not used. A null result skips the error branch and falls through
                    // to the "data" checks.
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t, object : TypeToken<SaleResponse<*>>() {}.type)
                    // A server error flag takes priority over any payload, and its message is
                    // passed on unchanged.
                    if (response != null && response.isError) {
                        if (view != null) view!!.getDistributeDataFail(response.message)
                    } else if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                        // The "data" field is read again from a new JSONObject and parsed on its
                        // own, so a body such as {"data":{...}} gives only the inner object's text
                        // to Gson. A body that is not a JSON object throws here or in the check
                        // above and lands in the catch.
                        val data = GsonUtils.fromJson<DistributeOrderData>(JSONObject(t).optString("data"), object : TypeToken<DistributeOrderData?>() {}.type)
                        // When Gson yields null for the payload, it is reported like an empty
                        // "data".
                        if (data != null && view != null) {
                            view!!.getDistributeDataSuccess(data);
                        } else if (data == null && view != null) {
                            view!!.getDistributeDataFail(context.getString(R.string.flow_none))
                        }
                    } else {
                        // A missing or empty "data" field, as in {"data":""}, counts as having no
                        // data and shows the flow_none text.
                        if (view != null) {
                            view!!.getDistributeDataFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    // Any parse error is shown as flow_none rather than as the exception text.
                    // This covers a body that is not JSON and a "data" value that does not fit
                    // DistributeOrderData.
                    if (view != null) {
                        view!!.getDistributeDataFail(context.getString(R.string.flow_none))
                    }
                    e.printStackTrace()
                }
            }

            // Called when the server answers but reports an error result. The resultCode is not
            // passed on, and a null message becomes an empty string, so the view always receives a
            // String.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (view != null) view!!.getDistributeDataFail(errorMessage ?: "")
            }

            // Called when the request fails. The errorCode is dropped and only msg reaches the
            // view.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (view != null) view!!.getDistributeDataFail(msg ?: "")
            }
        })
    }

    /**
     * Loads the board figures for the given type and time range. The type, startTime and endTime
     * values go into the request parameters as given, with no checks here.
     */
    fun getDistributeDataKanBan(httpCycleContext: HttpCycleContext, type: Int, startTime: String, endTime: String) {
        DistributeOrderApi.getInstance().distributeDataKanBan(DistributeOrderParamsSet.distributeDataKanBanParams(httpCycleContext, type, startTime, endTime), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t, object : TypeToken<SaleResponse<*>>() {}.type)
                    if (response != null && response.isError) {
                        if (view != null) view!!.getDistributeDataKanBanFail(response.message)
                    } else if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                        val data = GsonUtils.fromJson<KanBanData>(JSONObject(t).optString("data"), object : TypeToken<KanBanData?>() {}.type)
                        // The parsed KanBanData is handed on even if Gson yields null for it,
                        // because this method has no separate null branch like getDistributeData.
                        if (view != null) view!!.getDistributeDataKanBanSuccess(data)
                    } else {
                        if (view != null) {
                            view!!.getDistributeDataKanBanFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    if (view != null) {
                        view!!.getDistributeDataKanBanFail(context.getString(R.string.flow_none))
                    }
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                if (view != null) view!!.getDistributeDataKanBanFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (view != null) view!!.getDistributeDataKanBanFail(msg ?: "")
            }
        })
    }

    /**
     * Loads one page of real-time orders. The pageNumber and pageSize values are passed to the
     * request unchanged, with no range check here.
     */
    fun getDistributeOrderPageRealTime(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        DistributeOrderApi.getInstance().getDistributeOrderPageRealTime(DistributeOrderParamsSet.getDistributeOrderPageRealTimeParams(httpCycleContext, pageNumber, pageSize), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t, object : TypeToken<SaleResponse<*>>() {}.type)
                    if (response != null && response.isError) {
                        if (view != null) view!!.getOrderTypeRealTimeFail(response.message)
                    } else if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                        // Here "data" is itself an object whose "records" array holds the orders.
                        // For example, {"data":{"records":[{...},{...}]}} yields a list of two
                        // items.
                        val orderStr = JSONObject(t).optString("data")
                        // If "data" is not a JSON object, JSONObject throws and the catch reports
                        // flow_none. A missing "records" field passes an empty string to
                        // GsonUtils.
                        val distributeOrderBeans = GsonUtils.fromJson<List<DistributeOrderBean>>(JSONObject(orderStr).optString("records"),
                                object : TypeToken<List<DistributeOrderBean?>?>() {}.type)
                        // An empty records array still counts as a success and reaches the view as
                        // an empty list.
                        if (view != null) view!!.getOrderTypeRealTimeSuccess(distributeOrderBeans)
                    } else {
                        if (view != null) {
                            view!!.getOrderTypeRealTimeFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    if (view != null) {
                        view!!.getOrderTypeRealTimeFail(context.getString(R.string.flow_none))
                    }
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // As with the other two requests, a null message becomes an empty string and
                // resultCode is ignored.
                if (view != null) view!!.getOrderTypeRealTimeFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (view != null) view!!.getOrderTypeRealTimeFail(msg ?: "")
            }
        })
    }
}
