/*
 * Drives a quality-testing work-order screen. Each public method builds request parameters, sends
 * them through the singleton CrmWorkOrderApi and turns the reply into calls on the attached
 * IWOrderQualityTestingView. Every request has three outcome paths: onSuccess, onSuccessError and
 * onFailure. The error paths all end in view.onError with a non-null message. The only state the
 * methods share is the view inherited from BaseMvpPresenter, reached with a safe call, so replies
 * that arrive while no view is attached are dropped. The methods do not depend on each other and
 * can be called in any order.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.callback.DataHttpRequestCallback
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IWOrderQualityTestingView
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONException
import org.json.JSONObject

/**
 * 类描述：我要检测提交工单po
 */
class WOrderQualityTestingPresenter : BaseMvpPresenter<IWOrderQualityTestingView>() {
    /**
     * Overridden from BaseMvpPresenter with no setup, since every request receives all its data as
     * arguments.
     */
    override fun initialize() {

    }

    /**
     * 提交工单
     */
    fun submitQualityTesting(
        context: HttpCycleContext,
        groupId: Int,
        groupName: String,
        shopId: Int,
        shopName: String,
        formulation: String,
        contactName: String,
        contactPhone: String,
        orderAttachmentList: List<OrderAttachmentBean>,
        negativeAttachmentList: List<OrderAttachmentBean>,
        dateAttachmentList: List<OrderAttachmentBean>,
        pointAttachmentList: List<OrderAttachmentBean>,
        goodsCostAttachmentList: List<OrderAttachmentBean>,
        orderType: String,
        productName: String,
        sepc: String,
        unit: String,
        quantityWeight: Float,
        retailPrice: Float,
        wechatNum: String,
        oldOrderId: Int,
        productDate: String,
        totalAmount: Double,
        problemType: String,
        qrCodeAttachment: OrderAttachmentBean
    ) {
        // The arguments are passed by position to CrmWorkOrderParamSet.submitQualityTesting, so
        // this list must keep the same order as that method's parameters. The five attachment
        // lists and many String fields share a type, so swapping two of them would still compile
        // but send mismatched values. The request goes to the same submitOrder call that
        // WOrderSubmitPresenter uses.
        CrmWorkOrderApi.getInstance().submitOrder(
            CrmWorkOrderParamSet.submitQualityTesting(
                context,
                groupId,
                groupName,
                shopId,
                shopName,
                formulation,
                contactName,
                contactPhone,
                orderAttachmentList,
                negativeAttachmentList,
                dateAttachmentList,
                pointAttachmentList,
                goodsCostAttachmentList,
                orderType,
                productName,
                sepc,
                unit,
                quantityWeight,
                retailPrice,
                wechatNum,
                oldOrderId,
                productDate,
                totalAmount,
                problemType,
                qrCodeAttachment,
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    // The base callback runs before the body is inspected, and every override
                    // below follows the same order.
                    super.onSuccess(s)
                    try {
                        // The body is parsed again for each field read. optBoolean gives false
                        // when "isError" is absent, so such a body counts as success. For example,
                        // {"isError":true,"result":"bad phone"} sends "bad phone" to onError,
                        // while {"isError":false} calls submitOrderSuccess.
                        if (JSONObject(s).optBoolean("isError")) {
                            val msg = JSONObject(s).optString("result")
                            view?.onError(msg)
                        } else {
                            view?.submitOrderSuccess()
                        }
                    } catch (e: JSONException) {
                        // If the body is not a JSON object, the stack trace is printed and the
                        // view gets onError.
                        e.printStackTrace()
                        view?.onError(e.message ?: "")
                    }
                }

                // A null errorMessage becomes "", so the view's onError always receives a String.
                // Any exception thrown by the view is printed instead of escaping into the HTTP
                // callback.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.onError(errorMessage ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // errorCode is passed only to super.onFailure; the view sees just msg, or "" when
                // it is null.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.onError(msg ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 选择门店
     */
    fun getStoresList(context: HttpCycleContext, groupId: Int, deptName: String) {
        // Sends groupId and deptName through CrmWorkOrderParamSet.getStoresList; on success the
        // view receives the parsed store list.
        CrmWorkOrderApi.getInstance().getStoresList(
            CrmWorkOrderParamSet.getStoresList(context, groupId, deptName),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        // Uses the same isError/result check as submitQualityTesting; when the
                        // flag is false or absent, the "data" field is read as JSON array text.
                        if (JSONObject(s).optBoolean("isError")) {
                            val msg = JSONObject(s).optString("result")
                            view?.onError(msg)
                        } else {
                            // fastjson converts the array text into StoresBean objects, so an
                            // array of two objects yields a two-element list.
                            val data = JSON.parseArray<StoresBean>(
                                JSONObject(s).optString("data"), StoresBean::class.java
                            )
                            // getStores takes a non-null list, so a missing list is passed as
                            // an empty one.
                            view?.getStores(data ?: ArrayList<StoresBean>())
                        }
                    } catch (e: JSONException) {
                        // Unlike submitQualityTesting, a malformed body here is only printed, and
                        // the view receives neither getStores nor onError.
                        e.printStackTrace()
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
                        view?.onError(msg ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    fun getUserInfo(context: HttpCycleContext) {
        // Only the base parameters from BaseHttpParamsSet are sent. The callback is typed to
        // CrmCustomerInfo, so the reply arrives already converted and no isError check is done.
        CrmWorkOrderApi.getInstance().getUserInfo(BaseHttpParamsSet.getBaseParams(context),
            object : OnResponseCallback<CrmCustomerInfo>() {
                override fun onSuccess(s: CrmCustomerInfo?) {
                    super.onSuccess(s)
                    try {
                        // s!! asserts that the converted customer info is non-null before it
                        // reaches the view.
                        view?.getUserInfo(s!!)
                    } catch (e: JSONException) {
                        e.printStackTrace()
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
                        view?.onError(msg ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * 获取工单详情
     */
    fun getOrderDetails(context: HttpCycleContext, id: Int) {
        // Uses DataHttpRequestCallback from the okhttp library instead of OnResponseCallback. It
        // passes the fixed value 2 together with the order id to
        // CrmWorkOrderParamSet.getOrderDetails.
        CrmWorkOrderApi.getInstance().getQualityTestingOrderDetails(
            CrmWorkOrderParamSet.getOrderDetails(context, id, 2),
            object : DataHttpRequestCallback<OrderDetailsQualityTestingBean>() {
                override fun onSuccess(orderDetailsQualityTestingBean: OrderDetailsQualityTestingBean?) {
                    super.onSuccess(orderDetailsQualityTestingBean)
                    // The bean arrives already parsed, so there is no JSON check or try block
                    // here; !! asserts it is non-null.
                    view?.getOrderDetails(orderDetailsQualityTestingBean!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.onError(errorMessage ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // As in the other requests, errorCode goes only to super.onFailure, and the view
                // receives msg, or "" when it is null.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.onError(msg ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
}
