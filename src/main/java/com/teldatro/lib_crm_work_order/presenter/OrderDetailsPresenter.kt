/*
 * Loads one work order's details and submits a review decision for it, reporting each outcome to
 * IOrderDetailsView. CrmWorkOrderParamSet builds both requests and the shared CrmWorkOrderApi
 * sends them. Their bodies are JSON text with an isError flag, a data payload and a result
 * message. The details request uses OnPlatformCallback, which receives the context as an Activity
 * and a loading tips string; the review submission uses the plain OnResponseCallback. Unlike the
 * list presenters, a JSON parse failure here is also sent to the view as an error.
 */
package com.teldatro.lib_crm_work_order.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.view.IOrderDetailsView
import com.teldatro.model.crmworkorder.CopyUserBean
import com.teldatro.model.crmworkorder.OrderDetailsBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONException
import org.json.JSONObject

class OrderDetailsPresenter : BaseMvpPresenter<IOrderDetailsView>() {
    fun getOrderDetails(context: HttpCycleContext, id: Int) {
        // The context passed in must be an Activity, because it is cast to one for
        // OnPlatformCallback; the literal 1 is passed unchanged to the param set.
        CrmWorkOrderApi.getInstance().getOrderDetails(CrmWorkOrderParamSet.getOrderDetails(context, id, 1), object : OnPlatformCallback<String?>(context as Activity, R.string.loading_tips) {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (!JSONObject(s).optBoolean("isError")) {
                        // The "data" field is parsed with Gson. A null result reaches the view as
                        // an error.
                        val bean: OrderDetailsBean? = GsonUtils.fromJson(JSONObject(s).optString("data"),
                                OrderDetailsBean::class.java)
                        if (bean != null) {
                            this@OrderDetailsPresenter.view?.getOrderDetails(bean)
                        } else {
                            // When Gson yields null, the body's result text is shown, which is an
                            // empty string if that field is missing.
                            this@OrderDetailsPresenter.view?.onError(JSONObject(s).optString("result"))
                        }
                    } else {
                        val errorMsg: String = JSONObject(s).optString("result")
                        this@OrderDetailsPresenter.view?.onError(errorMsg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    // A JSONException message can itself be null, so an empty string is sent in
                    // that case.
                    this@OrderDetailsPresenter.view?.onError(e.message ?: "")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    this@OrderDetailsPresenter.view?.onError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    this@OrderDetailsPresenter.view?.onError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the reviewer's answers for order id, covering the expense, service, difficulty,
     * approval, assignee and copied user fields, all passed unchanged to
     * CrmWorkOrderParamSet.examineInfo.
     */
    fun examineInfo(context: HttpCycleContext, id: Int, expensesBearing: String, expensesBearingRemark: String, actualExpenses: String,
                    doorService: Int, reason: String, problemDifficulty: String, handlingRemark: String, agree: Int, comment: String, assign: String,
                    copyUserBeans: List<CopyUserBean>, dealType: String, dealPlan: String) {
        CrmWorkOrderApi.getInstance().examineInfo(CrmWorkOrderParamSet.examineInfo(context, id, expensesBearing, expensesBearingRemark, actualExpenses, doorService,
                reason, problemDifficulty, handlingRemark, agree, comment, assign, copyUserBeans, dealType, dealPlan), object : OnResponseCallback<String?>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    if (!JSONObject(s).optBoolean("isError")) {
                        // Success carries no payload: the view is only told that the submission
                        // went through, and no data from the body is read.
                        view?.examineSuccess()
                    } else {
                        val errorMsg: String = JSONObject(s).optString("result")
                        view?.onError(errorMsg)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.onError(e.message ?: "")
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // As with the details request, null error text becomes an empty string before
                    // it reaches the view.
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
        })
    }

    override fun initialize() {}
}
