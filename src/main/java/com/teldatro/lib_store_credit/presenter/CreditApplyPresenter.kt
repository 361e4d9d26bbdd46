/*
 * Sends a credit application for one sub-module of a store, and queries that application's status,
 * turning each reply into a success or failure call on CreditApplyView. Both methods build their
 * parameters with CreditParamsSet, send them through the CreditApi singleton, and parse the JSON
 * body into CreditResponse with Gson. A flagged error, a server error result and a transport
 * failure all end in the same fail callback for that method.
 */
package com.teldatro.lib_store_credit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.credit.CreditApi
import com.teldatro.api.credit.CreditParamsSet
import com.teldatro.lib_store_credit.view.CreditApplyView
import com.teldatro.model.credit.CreditResponse
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class CreditApplyPresenter : BaseMvpPresenter<CreditApplyView>() {

    fun applyCredit(httpCycleContext: HttpCycleContext, propertyModuleId: String, propertySubmoduleId: String, storeId: String) {
        val applyParams = CreditParamsSet.applyCredit(httpCycleContext, propertyModuleId, propertySubmoduleId, storeId)

        CreditApi.getInstance().applyCredit(applyParams, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)

                // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // CreditResponse<Boolean>; the Boolean data itself is never read.
                val applyResponse: CreditResponse<Boolean>? = GsonUtils.fromJson(t, object : TypeToken<CreditResponse<Boolean>>() {}.type)

                // The check is true only for a parsed response flagged as an error, so a null
                // parse result also reaches creditApplySuccess.
                if (applyResponse?.isError == true) {
                    view?.creditApplyFail(applyResponse.message)
                } else {
                    view?.creditApplySuccess()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null message becomes an empty string because the view callbacks take non-null
                // text.
                view?.creditApplyFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.creditApplyFail(msg ?: "")
            }
        })
    }


    fun getApplyStatus(httpCycleContext: HttpCycleContext, propertyModuleId: String, propertySubmoduleId: String, storeName: String) {
        // The fourth argument here is the store name, while applyCredit passes a store id in the
        // same position.
        val applyStatusParams = CreditParamsSet.getApplyStatus(httpCycleContext, propertyModuleId, propertySubmoduleId, storeName)

        CreditApi.getInstance().getApplyStatus(applyStatusParams, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)

                val statusResponse: CreditResponse<Int>? = GsonUtils.fromJson(t, object : TypeToken<CreditResponse<Int>>() {}.type)

                if (statusResponse?.isError == true) {
                    view?.creditStatusFail(statusResponse.message)
                } else {
                    // A missing body or missing data reports status 0.
                    view?. creditStatusSuccess(statusResponse?.data ?: 0)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                view?.creditStatusFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.creditStatusFail(msg ?: "")
            }
        })
    }


    override fun initialize() {

    }

}
