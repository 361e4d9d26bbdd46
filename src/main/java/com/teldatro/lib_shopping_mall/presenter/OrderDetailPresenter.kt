/*
 * Sends the order-detail screen's network calls and turns each server reply into one call on the
 * attached IOrderDetailView. Each public method builds OkHttpRequestParams on the caller's
 * HttpCycleContext and sends a GET, POST or PUT to a path under
 * NewAddressUtils.getNewServerUrl(14). An anonymous StringHttpRequestCallback then reports back to
 * the view. A reply counts as success when its JSON object does not carry a true isError flag. A
 * parse error, onSuccessError and onFailure all report null or false instead. The presenter keeps
 * no state of its own, so its calls need no set order.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.beans.ExpressInfo
import com.teldatro.lib_shopping_mall.beans.OrderDetailInfo
import com.teldatro.lib_shopping_mall.iview.IOrderDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

/**
 * The type parameter binds the inherited view to IOrderDetailView, so every callback below reaches
 * that interface through the nullable view; when view is null the result is dropped.
 */
class OrderDetailPresenter : BaseMvpPresenter<IOrderDetailView>() {

    /**
     * 根据id查询订单详细信息
     * @param orderId
     */
    fun getOrderById(httpCycleContext: HttpCycleContext, orderId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // The server reads the order id under the key orderId, while getDeliveryInfoById sends the
        // same kind of id under the key id.
        params.addBodyParameter("orderId", orderId)
        // The reply is handled only in the callback, so this method returns before any result is
        // known and reports nothing itself.
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/getOrderInfoById", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        // super runs first, so the base callback's own handling of the body
                        // happens before the view is told.
                        super.onSuccess(data)
                        try {
                            // optBoolean gives false when isError is absent or cannot be read as a
                            // boolean, so a JSON object without that flag is treated as success; a
                            // body that is not a JSON object throws and is reported as null by the
                            // catch.
                            if (!JSONObject(data).optBoolean("isError")) {
                                // The body is parsed a second time here; optString returns the
                                // data member as text, or an empty string when it is missing, for
                                // GsonUtils to read as OrderDetailInfo.
                                var json = JSONObject(data).optString("data")
                                // The anonymous TypeToken subclass carries the full target type to
                                // GsonUtils.fromJson; anything thrown while reading is caught
                                // below and becomes null.
                                val bean: OrderDetailInfo = GsonUtils.fromJson(json, object : TypeToken<OrderDetailInfo>() {}.type)
                                view?.getOrderById(bean)
                            } else {
                                // A true isError is reported the same way as a transport failure:
                                // the view gets null and no reason.
                                view?.getOrderById(null)
                            }
                        } catch (e: Exception) {
                            // Catching Exception keeps a malformed reply from escaping the
                            // callback, and the view still gets exactly one answer from this path.
                            view?.getOrderById(null)
                        }
                    }

                    // onSuccessError covers a reply that the callback library itself classes as an
                    // error; resultCode and errorMessage go only to super and not on to the view.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getOrderById(null)
                    }

                    // onFailure covers a request that got no usable reply; errorCode and msg also
                    // stop at super, so the view sees null on all three failure paths.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getOrderById(null)
                    }
                })
    }

    /***
     * 查询物流信息
     * @param orderId
     */
    fun getDeliveryInfoById(httpCycleContext: HttpCycleContext, orderId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // This is the same kind of order id as in getOrderById, but this path reads it under the
        // key id.
        params.addBodyParameter("id", orderId)
        // GET to the delivery path; the reply's data member becomes ExpressInfo.
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/getDelivery", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // The success test is the same as in getOrderById: only a true
                            // isError, a non-object body or a parse error gives the view null from
                            // this callback.
                            if (!JSONObject(data).optBoolean("isError")) {
                                var json = JSONObject(data).optString("data")
                                val bean: ExpressInfo = GsonUtils.fromJson(json, object : TypeToken<ExpressInfo>() {}.type)
                                view?.getExpressInfo(bean)
                            } else {
                                view?.getExpressInfo(null)
                            }
                        } catch (e: Exception) {
                            view?.getExpressInfo(null)
                        }
                    }

                    // A library-level error here, and a transport failure below, both report null
                    // with no detail.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getExpressInfo(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getExpressInfo(null)
                    }
                })
    }

    /**
     * Deletes one or more orders in a single POST; the ids go in a JSON body rather than as form
     * parameters.
     */
    fun deleteOrderByUser(httpCycleContext: HttpCycleContext, orderIds: Array<Int>) {
        val params = OkHttpRequestParams(httpCycleContext)
        val map: HashMap<String, Array<Int>?> = HashMap<String, Array<Int>?>()
        map["ids"] = orderIds
        // GsonUtils.toJson turns the one-entry map into the body, so ids 3 and 7 are sent under
        // the single key ids as the array [3, 7].
        params.applicationStringJson(GsonUtils.toJson(map))
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/delOrderByConsumer", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // Nothing is read from data on success; the view learns only true or
                            // false.
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.deleteOrder(true)
                            } else {
                                view?.deleteOrder(false)
                            }
                        } catch (e: Exception) {
                            view?.deleteOrder(false)
                        }
                    }

                    // Every other outcome, including a library-level error or a failure, reports
                    // false.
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
        // No body or query parameters are added; the order id travels in the URL path.
        val params = OkHttpRequestParams(httpCycleContext)
        // PUT with the id appended, so orderId 42 targets .../manualConfirmReceipt/42.
        OkHttpRequest.put(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/manualConfirmReceipt/" + orderId, params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // The result is true only when isError is absent or false; every other
                            // path below reports false.
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.confirmOrder(true)
                            } else {
                                view?.confirmOrder(false)
                            }
                        } catch (e: Exception) {
                            view?.confirmOrder(false)
                        }

                    }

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
     * 取消订单
     * @param orderId
     */
    fun cancelOrder(httpCycleContext: HttpCycleContext, orderId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // Unlike deleteOrderByUser, the body holds one id under the key id, so orderId 42 is sent
        // as a JSON object that maps id to 42.
        val map: HashMap<String, Int> = HashMap<String, Int>()
        map["id"] = orderId
        params.applicationStringJson(GsonUtils.toJson(map))
        // POST to the cancel path; as with delete, the reply's data is ignored.
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/cancelOrderForUser", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            if (!JSONObject(data).optBoolean("isError")) {
                                view?.cancelOrder(true)
                            } else {
                                view?.cancelOrder(false)
                            }
                        } catch (e: Exception) {
                            view?.cancelOrder(false)
                        }

                    }

                    // A library error and a failure both report false without their code or
                    // message.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.cancelOrder(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.cancelOrder(false)
                    }
                })
    }
    /**
     * 上传凭证
     * @param orderId
     */
    fun uploadCertificate(httpCycleContext: HttpCycleContext, orderId: Int,paymentVoucher:String?) {
        // The values are sent as two body parameters rather than a JSON string; paymentVoucher may
        // be null and is passed to addBodyParameter as it is.
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("paymentVoucher",paymentVoucher)
        params.addBodyParameter("orderId",orderId)
        // POST to the voucher path; the view is told only whether the server accepted it.
        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/orderC/addPaymentVoucher", params,
            object : StringHttpRequestCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            view?.uploadCertificateSuccess(true)
                        } else {
                            view?.uploadCertificateSuccess(false)
                        }
                    } catch (e: Exception) {
                        view?.uploadCertificateSuccess(false)
                    }

                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.uploadCertificateSuccess(false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.uploadCertificateSuccess(false)
                }
            })
    }

    /**
     * No set-up is needed: the presenter keeps no fields, and every request builds its own params
     * and callback.
     */
    override fun initialize() {

    }

}
