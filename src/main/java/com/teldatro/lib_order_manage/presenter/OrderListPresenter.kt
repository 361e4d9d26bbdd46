/*
 * Backs the sale order list screen: it requests a page of orders and runs status changes and
 * shipping order creation for orders in the list, reporting each result to the attached
 * SaleOrderListView. Requests are built by OrderManageParamsSet and sent through the shared
 * OrderManageApi instance. Each onSuccess parses the body as a SaleResponse first to catch flagged
 * errors, then reads the "data" member only for the list request. Server and transport failures
 * forward their messages to the view, with null turned into an empty string.
 */
package com.teldatro.lib_order_manage.presenter

import android.text.TextUtils

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.saleordermanage.OrderManageApi
import com.teldatro.api.saleordermanage.OrderManageParamsSet
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.view.SaleOrderListView
import com.teldatro.model.saleordermanage.SaleOrderWrapBean
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class OrderListPresenter : BaseMvpPresenter<SaleOrderListView>() {
    override fun initialize() {

    }

    /**
     * Loads one page of orders; pageNumber, pageSize, the status and type filters and
     * needOrderType all go unchanged to getSaleOrderListParams, so paging and filtering are
     * settled there and on the server.
     */
    fun getSaleOrderList(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int,
                         orderStatus: String, orderType: Int, needOrderType: Boolean) {
        val params = OrderManageParamsSet.getSaleOrderListParams(httpCycleContext, pageNumber, pageSize, orderStatus, orderType, needOrderType)
        OrderManageApi.getInstance().getSaleOrderList(params, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t!!, object : TypeToken<SaleResponse<*>>() {

                    }.type)
                    // A null parse result is not an error here and falls through to the data
                    // check, while a flagged error carries the server's message to the view.
                    if (null != response && response.isError) {
                        val view = view
                        view?.getOrderListError(response.message)
                    } else {
                        if (!TextUtils.isEmpty(JSONObject(t).optString("data"))) {
                            // The wrapper's records are copied into a mutable list for the view;
                            // if records is null the !! throws and the catch reports flow_none,
                            // while an empty records array still counts as success and yields an
                            // empty list.
                            val saleOrderWrapBean = GsonUtils.fromJson(JSONObject(t).optString("data"), SaleOrderWrapBean::class.java)
                            val view = view
                            view?.getOrderListSuccess(saleOrderWrapBean.records!!.toMutableList())
                        } else {
                            // A missing "data" member gives an empty string from optString and is
                            // reported as flow_none, not as an empty page.
                            val view = view
                            view?.getOrderListError(context.getString(R.string.flow_none))
                        }
                    }
                } catch (e: Exception) {
                    // Parse failures, including a null body, end here with flow_none.
                    val view = view
                    view?.getOrderListError(context.getString(R.string.flow_none))
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                val view = view
                view?.getOrderListError(errorMessage ?: "")
            }

            // Transport failure: only msg reaches the view and errorCode is not passed on.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                val view = view
                view?.getOrderListError(msg ?: "")
            }
        })
    }

    /**
     * Same request as the detail screen's status update, but a flagged error here passes
     * response.message instead of flow_none; instant is only echoed back to
     * updateOrderStatusSuccess.
     */
    fun updateOrderStatus(httpCycleContext: HttpCycleContext, orderOperateType: String, orderId: String, instant: Boolean) {
        val params = OrderManageParamsSet.updateOrderStatusParams(httpCycleContext, orderOperateType, orderId)
        OrderManageApi.getInstance().updateOrderStatus(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                try {
                    val response = GsonUtils.fromJson<SaleResponse<*>>(t!!, object : TypeToken<SaleResponse<*>>() {

                    }.type)
                    if (null != response && response.isError) {
                        val view = view
                        view?.updateOrderStatusError(response.message)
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
     * Creates a shipping order for orderId; any reply not flagged as an error counts as success
     * and echoes orderId from the call, since the body is not read for it.
     */
    fun createShippingOrder(httpCycleContext: HttpCycleContext, orderId: String) {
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
