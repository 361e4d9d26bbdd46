/*
 * Loads a page of orders for the order-list screen and runs the delete and confirm-receipt actions
 * offered from that list, reporting each outcome to the attached IOrderListView. Each method sends
 * one request to a path under NewAddressUtils.getNewServerUrl(14). Each of the three callback
 * paths answers the view once. Failures never reach the view as an error: the list call reports an
 * empty list and the two actions report false. No state is kept between calls.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.beans.OrderBean
import com.teldatro.lib_shopping_mall.iview.IOrderListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

class OrderListPresenter : BaseMvpPresenter<IOrderListView>() {


    /**
     * 分页获取订单列表
     *
     * @param pageNumber  当前页码
     * @param pageSize    每页记录数
     * @param orderStatus 订单状态
     */
    fun getOrderList(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int, orderStatus: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // All three values go straight to the server as parameters; nothing here checks that
        // pageNumber or pageSize is positive or that orderStatus is a known value.
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("orderStatus", orderStatus)
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/getOrderList", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // The list sits one level deeper than in the other presenters, because
                            // the reply is read as data.records. With isError false and records
                            // holding two orders, the view gets a list of two OrderBean.
                            if (!JSONObject(data).optBoolean("isError")) {
                                var json = JSONObject(data).optString("data")
                                // If data is missing, optString yields an empty string and
                                // JSONObject of that throws, which the catch turns into an empty
                                // list.
                                var jsonRecord = JSONObject(json).optString("records")
                                val bean: List<OrderBean> = GsonUtils.fromJson(jsonRecord, object : TypeToken<List<OrderBean>>() {}.type)
                                view?.getOrderList(bean)
                            } else {
                                // A true isError, a parse error and both failure callbacks all
                                // report emptyList, the same value as a page with no records, so
                                // the list alone does not tell them apart.
                                view?.getOrderList(emptyList())
                            }
                        } catch (e: Exception) {
                            view?.getOrderList(emptyList())
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getOrderList(emptyList())
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getOrderList(emptyList())
                    }
                })
    }

    /**
     * Uses the same endpoint and JSON body as OrderDetailPresenter.deleteOrderByUser, so ids 3 and
     * 7 are sent under ids as [3, 7]; here the result goes to IOrderListView.deleteOrder.
     */
    fun deleteOrderByUser(httpCycleContext: HttpCycleContext, orderIds: Array<Int>) {
        val params = OkHttpRequestParams(httpCycleContext)
        val map: HashMap<String, Array<Int>?> = HashMap<String, Array<Int>?>()
        map["ids"] = orderIds
        params.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/delOrderByConsumer", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.deleteOrder(true)
                            } else {
                                view?.deleteOrder(false)
                            }
                        } catch (e: Exception) {
                            view?.deleteOrder(false)
                        }
                    }

                    // Any outcome other than a reply without a true isError reports false.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.deleteOrder(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.deleteOrder(false)
                    }
                })
    }

    /**
     * 确认收获服务
     * @param orderId
     */
    fun confirmOrder(httpCycleContext: HttpCycleContext, orderId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // PUT with the id in the path, as in OrderDetailPresenter: orderId 42 targets
        // .../manualConfirmReceipt/42, and no parameters are added.
        OkHttpRequest.put(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/manualConfirmReceipt/" + orderId, params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.confirmOrder(true)
                            } else {
                                view?.confirmOrder(false)
                            }
                        } catch (e: Exception) {
                            view?.confirmOrder(false)
                        }

                    }

                    // A library error and a failure report false; their codes and messages stop at
                    // super.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.confirmOrder(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.confirmOrder(false)
                    }
                })
    }

    /**
     * Empty because the presenter holds no fields; each request sets up its own params and
     * callback.
     */
    override fun initialize() {

    }

}
