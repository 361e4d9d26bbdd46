/*
 * Requests one page of work orders filtered by state, order number, proposer and time range, and
 * passes the parsed OrderBean records to IOrderInfoListView.getStores. All filter arguments are
 * handed unchanged to CrmWorkOrderParamSet.getOrderInfoList. The records sit three levels down in
 * the body, and a parse failure is reported differently from a server-side error.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IOrderInfoListView
import com.teldatro.model.crmworkorder.OrderBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import org.json.JSONException
import org.json.JSONObject

class OrderInfoListPresenter : BaseMvpPresenter<IOrderInfoListView>() {
    fun getOrderInfo(context: HttpCycleContext, orderState: String, pageType: Int, no: Int, limit: Int,
                     usercode: String, orderNo: String, proposerName: String, startTime: String, endTime: String) {
        CrmWorkOrderApi.getInstance().getOrderInfo(CrmWorkOrderParamSet.getOrderInfoList(context, orderState, pageType, no, limit, usercode, orderNo, proposerName, startTime, endTime), object : OnResponseCallback<String?>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (!JSONObject(s).optBoolean("isError")) {
                        val data: String = JSONObject(s).optString("data")
                        val pageData: String = JSONObject(data).optString("data")
                        // For {"data":{"data":{"records":[...]}}}, the two steps above peel off
                        // the outer objects as text, and this line parses the records array with
                        // fastjson.
                        val list: List<OrderBean>? = JSON.parseArray(JSONObject(pageData).optString("records"), OrderBean::class.java)
                        if (this@OrderInfoListPresenter.view != null) {
                            this@OrderInfoListPresenter.view?.getStores(list!!)
                        }
                    } else {
                        // When isError is true, the server's message is taken from result;
                        // optString gives an empty string if it is absent.
                        val errorMsg: String = JSONObject(s).optString("result")
                        if (view != null) {
                            this@OrderInfoListPresenter.view?.onError(errorMsg)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // On a JSONException the view receives a null list instead of an error
                    // message, so getStores must accept null.
                    this@OrderInfoListPresenter.view?.getStores(null)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.onError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    // Transport failures pass msg on, with null replaced by an empty string.
                    view?.onError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {}
}
