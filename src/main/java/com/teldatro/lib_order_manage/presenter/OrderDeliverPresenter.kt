/*
 * Sends four order-management requests and reports each result to the attached
 * SaleOrderDeliverView: the carrier list, a shipment submission, an order status change and the
 * customer's carrier list. Each method builds its parameters with OrderManageParamsSet, calls the
 * OrderManageApi singleton and handles three callback paths. In onSuccess, the body is parsed as
 * SaleResponse and its isError flag is checked; onSuccessError and onFailure forward the message
 * they receive. Parsing exceptions are caught and reported as the flow_none string, so each path
 * ends in at most one view call, and none if no view is attached.
 */
package com.teldatro.lib_order_manage.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.saleordermanage.OrderManageApi
import com.teldatro.api.saleordermanage.OrderManageParamsSet
import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.view.SaleOrderDeliverView
import com.teldatro.model.saleordermanage.CustomerExpress
import com.teldatro.model.saleordermanage.SaleExpressBean
import com.teldatro.model.saleordermanage.SaleResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class OrderDeliverPresenter : BaseMvpPresenter<SaleOrderDeliverView>() {
    /**
     * Left empty because the presenter keeps no state of its own; every request is independent and
     * can be repeated.
     */
    override fun initialize() {

    }

    /**
     * 获取物流公司
     **/
    fun getExpressList(httpCycleContext: HttpCycleContext) {
        // The httpCycleContext is passed into the parameters so the request is tied to the
        // caller's HTTP cycle.
        val params = OrderManageParamsSet.getOrderExpressListParams(httpCycleContext)
        OrderManageApi.getInstance().getOrderExpressList(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // The body is read twice: first as SaleResponse to check isError, then through
                    // JSONObject to pull out the raw "data" field for the typed list.
                    val baseResponse = GsonUtils.fromJson<SaleResponse<*>>(
                        result,
                        object : TypeToken<SaleResponse<*>>() {}.type
                    )
                // A null parse result is not treated as an error here; it falls through to the
                // data check below.
                if (baseResponse != null && baseResponse.isError) {
                    getView()?.getExpressListError(baseResponse.message)
                } else {
                    // optString returns an empty string when "data" is absent, so a missing field
                    // reports flow_none. For an array value it returns the array's text:
                    // {"data":[{...}]} yields "[{...}]", which is then parsed as a list. A body
                    // that is not a JSON object makes the constructor throw, and the catch below
                    // handles it.
                    if (!TextUtils.isEmpty(JSONObject(result).optString("data"))) {
                        val mData = GsonUtils.fromJson<List<SaleExpressBean>>(
                            JSONObject(result).optString("data"),
                            object : TypeToken<List<SaleExpressBean>>() {}.type
                        )
                        // The parsed list is converted with toMutableList before it is handed to
                        // the view.
                        getView()?.getExpressListSuccess(mData.toMutableList())
                    } else {
                        getView()?.getExpressListError(
                            getContext().getString(R.string.flow_none)
                        )
                    }
                }
                } catch (e: Exception) {
                    // Any exception in the parse steps above, Gson or org.json, is reported with
                    // the same flow_none text as an empty result.
                    getView()?.getExpressListError(getContext().getString(R.string.flow_none))
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(code: String?, msg: String?) {
                super.onSuccessError(code, msg)
                // A null message is sent as an empty string, so the view always receives a
                // non-null String.
                getView()?.getExpressListError(msg ?: "")
            }

            override fun onFailure(errno: Int, strMsg: String?) {
                super.onFailure(errno, strMsg)
                // Only the message reaches the view; errno is dropped.
                getView()?.getExpressListError(strMsg ?: "")
            }
        })
    }

    /**
     * 发货
     * */
    fun expressOperation(httpCycleContext: HttpCycleContext, logisticsOrderNo: String, expressNo: String
                         , id: String, type: Int) {
        // The four shipment values go straight into the parameter set, with no checks on them
        // here.
        val params = OrderManageParamsSet.expressOperationParams(httpCycleContext, logisticsOrderNo, expressNo, id, type)
        OrderManageApi.getInstance().expressOperation(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val baseResponse = GsonUtils.fromJson<SaleResponse<*>>(
                        result,
                        object : TypeToken<SaleResponse<*>>() {}.type
                    )
                    // No "data" field is read for this call. Any parse that is not flagged
                    // isError, including a null result, counts as success.
                    if (baseResponse != null && baseResponse.isError) {
                        getView()?.expressSuccessError(baseResponse.message)
                    } else {
                        getView()?.expressSuccess()
                    }
                } catch (e: Exception) {
                    getView()?.expressSuccessError(getContext().getString(R.string.flow_none))
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(code: String?, msg: String?) {
                super.onSuccessError(code, msg)
                getView()?.expressSuccessError(msg ?: "")
            }

            override fun onFailure(errno: Int, strMsg: String?) {
                super.onFailure(errno, strMsg)
                getView()?.expressSuccessError(strMsg ?: "")
            }
        })
    }

    /**
     * 修改订单状态
     * @param orderOperateType 操作类型
     * @param orderId 订单id
     * */
    fun updateOrderStatus(httpCycleContext: HttpCycleContext, orderOperateType: String, orderId: String) {
        // orderOperateType and orderId are passed through unchanged. The meaning of the operation
        // code is left to the parameter builder and the server.
        val params = OrderManageParamsSet.updateOrderStatusParams(httpCycleContext, orderOperateType, orderId)
        OrderManageApi.getInstance().updateOrderStatus(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val baseResponse = GsonUtils.fromJson<SaleResponse<*>>(
                        result,
                        object : TypeToken<SaleResponse<*>>() {}.type
                    )
                    // Same rule as the shipment call: only isError decides between failure and
                    // success.
                    if (baseResponse != null && baseResponse.isError) {
                        getView()?.updateOrderStatusError(baseResponse.message)
                    } else {
                        getView()?.updateOrderStatusSuccess()
                    }
                } catch (e: Exception) {
                    getView()?.updateOrderStatusError(
                        getContext().getString(R.string.flow_none)
                    )
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(code: String?, msg: String?) {
                super.onSuccessError(code, msg)
                getView()?.updateOrderStatusError(msg ?: "")
            }

            override fun onFailure(errno: Int, strMsg: String?) {
                super.onFailure(errno, strMsg)
                getView()?.updateOrderStatusError(strMsg ?: "")
            }
        })
    }

    /**
     * 获取客户物流公司
     * */
    fun getCustomerExpressList(httpCycleContext: HttpCycleContext) {
        // Mirrors getExpressList but deserializes CustomerExpress items and reports them through
        // the customer-list view methods.
        val params = OrderManageParamsSet.getExpressCustomerParams(httpCycleContext)
        OrderManageApi.getInstance().getCustomerExpressList(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    val baseResponse = GsonUtils.fromJson<SaleResponse<*>>(
                        result,
                        object : TypeToken<SaleResponse<*>>() {}.type
                    )
                    if (baseResponse != null && baseResponse.isError) {
                        getView()?.getCustomerListError(baseResponse.message)
                    } else {
                        // An absent or empty "data" field reports flow_none, the same as in
                        // getExpressList.
                        if (!TextUtils.isEmpty(JSONObject(result).optString("data"))) {
                            val mData = GsonUtils.fromJson<List<CustomerExpress>>(
                                JSONObject(result).optString("data"),
                                object : TypeToken<List<CustomerExpress>>() {}.type
                            )
                            getView()?.getCustomerListSuccess(mData.toMutableList())
                        } else {
                            getView()?.getCustomerListError(
                                getContext().getString(R.string.flow_none)
                            )
                        }
                    }
                } catch (e: Exception) {
                    getView()?.getCustomerListError(getContext().getString(R.string.flow_none))
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(code: String?, msg: String?) {
                super.onSuccessError(code, msg)
                // Server-side errors reach the view as plain text, with the code argument ignored.
                getView()?.getCustomerListError(msg ?: "")
            }

            override fun onFailure(errno: Int, strMsg: String?) {
                super.onFailure(errno, strMsg)
                getView()?.getCustomerListError(strMsg ?: "")
            }
        })
    }
}
