/*
 * Drives the general work-order submission screen. submitOrder packs the form fields through
 * CrmWorkOrderParamSet.submitOrder, sends them through the singleton CrmWorkOrderApi and reports
 * the outcome to the attached IWOrderSubmitView. A successful reply leads to submitOrderSuccess.
 * An isError body, a non-JSON body, onSuccessError and onFailure all lead to onError.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IWOrderSubmitView
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONException
import org.json.JSONObject

/**
 * 类描述：提交工单po
 */
class WOrderSubmitPresenter : BaseMvpPresenter<IWOrderSubmitView>() {
    /**
     * Overridden from BaseMvpPresenter with no setup, since submitOrder receives everything it
     * needs as arguments.
     */
    override fun initialize() {

    }

    /**
     * 提交工单
     */
    fun submitOrder(
        context: HttpCycleContext,
        groupId: Int,
        groupName: String,
        shopId: Int,
        shopName: String,
        urgency: Int,
        formulation: String,
        contactName: String,
        contactPhone: String,
        callTime: String,
        orderAttachmentList: List<OrderAttachmentBean>,
        orderType: String,
    ) {
        // The arguments are passed by position, so this order must match
        // CrmWorkOrderParamSet.submitOrder. groupId, shopId and urgency are all Int, so swapping
        // them would still compile.
        CrmWorkOrderApi.getInstance().submitOrder(
            CrmWorkOrderParamSet.submitOrder(
                context,
                groupId,
                groupName,
                shopId,
                shopName,
                urgency,
                formulation,
                contactName,
                contactPhone,
                callTime,
                orderAttachmentList,
                orderType
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    try {
                        // A missing "isError" key reads as false and counts as success. For
                        // example, {"isError":true,"result":"x"} sends "x" to onError.
                        if (JSONObject(s).optBoolean("isError")) {
                            val msg = JSONObject(s).optString("result")
                            view?.onError(msg)
                        } else {
                            view?.submitOrderSuccess()
                        }
                    } catch (e: JSONException) {
                        // A body that is not a JSON object prints a stack trace and is reported
                        // to the view as an error.
                        e.printStackTrace()
                        view?.onError(e.message ?: "")
                    }
                }

                // A null errorMessage becomes "", and an exception thrown by the view's onError is
                // printed instead of escaping into the HTTP callback.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.onError(errorMessage ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    // errorCode goes only to super.onFailure; the view receives msg, or "" when it
                    // is null.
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
