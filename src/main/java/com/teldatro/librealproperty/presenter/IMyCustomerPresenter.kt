/*
 * Loads a customer list filtered by a search string and sends a finish-progress request for a
 * person id, reporting each outcome to the attached IMyCustomerView. Both calls build parameters
 * with RealPropertyParamSet and send them through the RealPropertyApi singleton. The list call
 * uses OnResponseCallback2 with a typed list, while finishProgress uses OnResponseCallback with an
 * untyped body. The two methods share no state and can be called in any order.
 */
package com.teldatro.librealproperty.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.realproperty.RealPropertyApi
import com.teldatro.api.realproperty.RealPropertyParamSet
import com.teldatro.librealproperty.iview.IMyCustomerView
import com.teldatro.model.realproperty.RealPropertyMyCustomerModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 我的客户
 */
class IMyCustomerPresenter: BaseMvpPresenter<IMyCustomerView>() {
    override fun initialize() {

    }

    fun getMyCustomerList(context: HttpCycleContext, searchStr: String) {
        val params = RealPropertyParamSet.getMyCustomer(context,searchStr)
        RealPropertyApi.getInstance().getMyCustomer(params, object : OnResponseCallback2<List<RealPropertyMyCustomerModel>>() {
            override fun onSuccess(realPropertyMyCustomerModelList: List<RealPropertyMyCustomerModel>?) {
                super.onSuccess(realPropertyMyCustomerModelList)
                // A null body becomes an empty list, so the view gets a list with no items rather
                // than an error or a crash.
                view.getMyCustomerSuccess(realPropertyMyCustomerModelList ?: emptyList())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // The error code is dropped, and a null message becomes an empty string before it
                // reaches the view.
                view.getMyCustomerError(msg ?: "")
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // resultCode is dropped, so the view cannot tell this path from onFailure by its
                // arguments.
                view.getMyCustomerError(errorMessage ?: "")
            }
        })

    }

    fun finishProgress(context: HttpCycleContext,personId: Int) {
        val params = RealPropertyParamSet.finishProgress(context,personId)
        RealPropertyApi.getInstance().finishProgress(params, object : OnResponseCallback<Any?>() {
            // The response body t is ignored, so success only signals the view and carries no
            // data.
            override fun onSuccess(t: Any?) {
                super.onSuccess(t)
                view.finishProgressSuccess()

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Both failure paths call the same no-argument method, so neither the code nor the
                // message is passed to the view.
                view.finishProgressError()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.finishProgressError()
            }
        })
    }
}
