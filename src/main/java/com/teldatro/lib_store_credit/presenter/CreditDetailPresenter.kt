/*
 * Loads the property list for one sub-module of a store and hands it to CreditDetailView. The JSON
 * reply is parsed with Gson into a CreditResponse that holds a mutable list of ModuleProperty. An
 * error flag, a server error result or a transport failure each end in getPropertyListFail.
 */
package com.teldatro.lib_store_credit.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.credit.CreditApi
import com.teldatro.api.credit.CreditParamsSet
import com.teldatro.lib_store_credit.view.CreditDetailView
import com.teldatro.model.credit.CreditResponse
import com.teldatro.model.credit.ModuleProperty
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

class CreditDetailPresenter : BaseMvpPresenter<CreditDetailView>() {

    fun getPropertyList(httpCycleContext: HttpCycleContext, propertyModuleId: String, propertySubmoduleId: String, storeName: String) {

        val propertyParams = CreditParamsSet.getPropertyList(httpCycleContext, propertyModuleId, propertySubmoduleId, storeName)

        CreditApi.getInstance().getPropertyList(propertyParams, object : OnResponseCallback<String>() {
            override fun onSuccess(t: String?) {
                super.onSuccess(t)

                // The TypeToken subclass keeps the nested generic type, so Gson builds
                // ModuleProperty elements rather than untyped maps.
                val propertyResponse: CreditResponse<MutableList<ModuleProperty>>? = GsonUtils.fromJson(t, object : TypeToken<CreditResponse<MutableList<ModuleProperty>>>() {}.type)

                if (propertyResponse?.isError == true) {
                    view?.getPropertyListFail(propertyResponse.message)
                } else {
                    // When the response or its data is null, neither view callback runs, so the
                    // screen gets no success or failure signal.
                    propertyResponse?.data?.run {
                        view?.getPropertyListSuccess(this)
                    }
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)

                // A null error message is passed on as an empty string.
                view?.getPropertyListFail(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)

                view?.getPropertyListFail(msg ?: "")
            }
        })
    }

    override fun initialize() {
    }


}
