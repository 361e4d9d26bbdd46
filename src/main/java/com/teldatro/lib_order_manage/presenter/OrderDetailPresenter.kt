/*
 * Drives the sale order detail screen by sending four order requests through the shared
 * OrderManageApi instance and turning each reply into a call on the attached SaleOrderDetailView.
 * Every method builds its parameters with OrderManageParamsSet from the caller's HttpCycleContext,
 * then handles three callback outcomes: onSuccess parses the raw body, onSuccessError forwards the
 * server's message, and onFailure forwards the transport message. Inside onSuccess the body is
 * first read as a SaleResponse to test isError, and only then is its "data" member decoded into a
 * model where one is needed. Any exception during parsing is reported to the view as the flow_none
 * string instead of escaping the callback.
 */
package com.teldatro.lib_order_manage.presenter

import android.text.TextUtils

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.saleordermanage.OrderManageApi
import com.teldatro.api.saleordermanage.OrderManageParamsSet
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.view.SaleOrderDetailView
import com.teldatro.model.saleordermanage.InstanceOrderInfo
import com.teldatro.model.saleordermanage.SaleOrderDetailBean
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class OrderDetailPresenter : BaseMvpPresenter<SaleOrderDetailView>() {
    override fun initialize() {

    }

    /**
     * Loads one order's detail and hands the decoded SaleOrderDetailBean to the view; a null
     * orderId is passed on to the parameter builder as is.
     */
    fun getOrderDetail(httpCycleContext: HttpCycleContext, orderId: String?) {
        val params = OrderManageParamsSet.getOrderDetailParams(httpCycleContext, orderId)
        OrderManageApi.getInstance().getOrderDetail(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    // A null body makes t!! throw, which the catch below turns into the flow_none
                    // error, so the view still gets an answer.
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t!!, object : TypeToken<SaleResponse<*>>() {

                    }.type)
                    // If the parse yields null this test is false, so a null result goes on to the
                    // data check rather than being treated as an error; a flagged error here shows
                    // flow_none, not the server's message.
                    if (null != response && response.isError) {
                        // The presenter's view is read once into a local, and if no view is
                        // attached the result is dropped.
                        val view = view
                        view?.getOrderDetailError(context.getString(R.string.flow_none))
                    } else {
                        // optString returns an empty string when "data" is absent, so such a reply
                        // ends here as an error; a reply of {"data":{}} gives the text "{}", which
                        // is not empty and is decoded into a bean with default fields.
                        if (TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                            val view = view
                            view?.getOrderDetailError(context.getString(R.string.flow_none))
                        } else {
                            // The "data" member is taken again as JSON text and decoded on its
                            // own, because the wildcard SaleResponse parse above carries no
                            // SaleOrderDetailBean.
                            val detailBean = GsonUtils.fromJson(JSONObject(t).optString("data"), SaleOrderDetailBean::class.java)
                            val view = view
                            view?.getOrderDetailSuccess(detailBean)
                        }
                    }
                } catch (e: Exception) {
                    val view = view
                    view?.getOrderDetailError(context.getString(R.string.flow_none))
                    e.printStackTrace()
                }

            }

            // The server answered but signalled a failure; its message goes to the view, with null
            // replaced by an empty string.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                val view = view
                view?.getOrderDetailError(errorMessage ?: "")
            }

            // The request itself failed; only msg reaches the view, with null turned into an empty
            // string, and errorCode is not passed on.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                val view = view
                view?.getOrderDetailError(msg ?: "")
            }
        })
    }

    /**
     * Changes an order's status with the given operation type; instant is not sent to the server
     * and is only handed back unchanged to updateOrderStatusSuccess.
     */
    fun updateOrderStatus(httpCycleContext: HttpCycleContext, orderOperateType: String, orderId: String, instant: Boolean) {
        val params = OrderManageParamsSet.updateOrderStatusParams(httpCycleContext, orderOperateType, orderId)
        OrderManageApi.getInstance().updateOrderStatus(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t!!, object : TypeToken<SaleResponse<*>>() {

                    }.type)
                    // No payload is read here: any reply not flagged as an error counts as
                    // success, and a flagged error is reported with flow_none rather than
                    // response.message.
                    if (null != response && response.isError) {
                        val view = view
                        view?.updateOrderStatusError(context.getString(R.string.flow_none))
                    } else {
                        val view = view
                        view?.updateOrderStatusSuccess(instant)
                    }
                } catch (e: Exception) {
                    val view = view
                    view?.updateOrderStatusError(context.getString(R.string.flow_none))
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                val view = view
                view?.updateOrderStatusError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                val view = view
                view?.updateOrderStatusError(msg ?: "")
            }
        })
    }

    /**
     * 获取货单信息
     */
    fun getDeliveryOrderInfo(httpCycleContext: HttpCycleContext, orderId: String) {
        val params = OrderManageParamsSet.getDeliveryOrderInfoParams(httpCycleContext, orderId)
        OrderManageApi.getInstance().getDeliveryOrderInfo(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t!!, object : TypeToken<SaleResponse<*>>() {

                    }.type)
                    if (null != response && response.isError) {
                        val view = view
                        // Unlike the detail request, a flagged error here passes the server's own
                        // message on to the view.
                        view?.getDeliveryOrderInfoFail(response.message)
                    } else {
                        // Same empty-data guard as in getOrderDetail: a reply without "data" is
                        // reported with flow_none instead of decoding an empty InstanceOrderInfo.
                        if (TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                            val view = view
                            view?.getDeliveryOrderInfoFail(context.getString(R.string.flow_none))
                        } else {
                            val info = GsonUtils.fromJson(JSONObject(t).optString("data"), InstanceOrderInfo::class.java)
                            val view = view
                            view?.getDeliveryOrderInfoSuccess(info)
                        }
                    }
                } catch (e: Exception) {
                    val view = view
                    view?.getDeliveryOrderInfoFail(context.getString(R.string.flow_none))
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                val view = view
                view?.getDeliveryOrderInfoFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                val view = view
                view?.getDeliveryOrderInfoFail(msg ?: "")
            }
        })
    }


    /**
     * 生成货单
     */
    fun createShippingOrder(httpCycleContext: HttpCycleContext, orderId: String) {
        // Asks the server to create a shipping order for orderId; the reply body is only checked
        // for the error flag.
        val params = OrderManageParamsSet.createShippingOrderParams(httpCycleContext, orderId)
        OrderManageApi.getInstance().createShippingOrder(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val resp = GsonUtils.fromJson<SaleResponse<*>>(t!!, object : TypeToken<SaleResponse<*>>() {

                    }.type)
                    if (null != resp && resp.isError) {
                        val view = view
                        view?.createShippingOrderError(resp.message)
                    } else {
                        val view = view
                        // orderId comes from the enclosing call, not the reply, so the view learns
                        // which order succeeded even though the body is not read for it.
                        view?.createShippingOrderSuccess(orderId)
                    }
                } catch (e: Exception) {
                    val view = view
                    view?.createShippingOrderError(context.getString(R.string.flow_none))
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                val view = view
                view?.createShippingOrderError(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                val view = view
                view?.createShippingOrderError(msg ?: "")
            }
        })
    }
}
