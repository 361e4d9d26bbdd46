/*
 * Fetches one page of distribution orders, filtered by settled status, and reports the page to a
 * DistributeOrderView through getOrderTypeSuccess or getOrderTypeFail. The request goes through
 * the shared DistributeOrderApi instance with parameters from DistributeOrderParamsSet. The reply
 * is checked for a server error flag by reading it as a SaleResponse, and then the "records" array
 * inside "data" is parsed into DistributeOrderBean items. An empty "data" and any parsing
 * exception both end as the flow_none message.
 */
package com.teldatro.lib_distribute_order.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.distributeorder.DistributeOrderApi
import com.teldatro.api.distributeorder.DistributeOrderParamsSet
import com.teldatro.lib_distribute_order.R
import com.teldatro.lib_distribute_order.view.DistributeOrderView
import com.teldatro.model.distributeorder.DistributeOrderBean
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class DistributeOrderPresenter : BaseMvpPresenter<DistributeOrderView>() {
    override fun initialize() {

    }
    /**
     * The settledStatus, pageNumber and pageSize values go into the request parameters exactly as
     * given, with no range check here.
     */
    public fun getDistributeOrderPage(httpCycleContext: HttpCycleContext, settledStatus: Int, pageNumber: Int, pageSize: Int) {
        DistributeOrderApi.getInstance().getDistributeOrderPage(DistributeOrderParamsSet.getDistributeOrderPageParams(httpCycleContext, settledStatus, pageNumber, pageSize), object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t, object : TypeToken<SaleResponse<*>>() {}.type)
                    if (response != null && response.isError) {
                        if (view != null) view!!.getOrderTypeFail(response.message)
                    } else if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                        val orderStr = JSONObject(t).optString("data")
                        // The body is nested as {"data":{"records":[...]}}. If the "data" text is
                        // not a JSON object, this line throws and flow_none is reported.
                        val distributeOrderBeans = GsonUtils.fromJson<List<DistributeOrderBean>>(JSONObject(orderStr).optString("records"),
                                object : TypeToken<List<DistributeOrderBean?>?>() {}.type)
                        // An empty records array is still a success and reaches the view as an
                        // empty list.
                        if (view != null) view!!.getOrderTypeSuccess(distributeOrderBeans)
                    } else {
                        if (view != null) {
                            view!!.getOrderTypeFail(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    // Every exception in the success path, whether from JSON or Gson parsing,
                    // shows flow_none instead of its own message.
                    if (view != null) {
                        view!!.getOrderTypeFail(context.getString(R.string.flow_none))
                    }
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null error text becomes an empty string, and resultCode is not used.
                if (view != null) view!!.getOrderTypeFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Only msg is forwarded, and errorCode is dropped.
                if (view != null) view!!.getOrderTypeFail(msg ?: "")
            }
        })
    }
}
