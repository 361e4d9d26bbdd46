/*
 * Loads a page of order contracts filtered by status and forwards either the result or an error
 * message to the view.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmOrderContractListView
import com.teldatro.model.crm.CrmOrderContractData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmOrderContractListPresenter: BaseMvpPresenter<ICrmOrderContractListView>() {
    override fun initialize() {

    }

    fun getOrderContractList(cycleContext: HttpCycleContext?, status: Int, no: Int, limit: Int, isRefresh: Boolean) {
        // The type argument is fixed to "contract" for every request from this presenter, while no
        // and limit pick the page.
        val orderContractListSet = CrmParamSet.getOrderContractList(cycleContext, status, no, limit, "contract", "")
        CrmApi.getInstance().getOrderContractList(orderContractListSet, object : OnResponseCallback<CrmOrderContractData?>() {
            override fun onSuccess(data: CrmOrderContractData?) {
                super.onSuccess(data)
                try {
                    // Each view call is wrapped in try, so an exception thrown by the view is
                    // printed instead of escaping into the network callback.
                    view?.run {
                        getList(data, isRefresh)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.run {
                        // Server errors and transport failures share getErrorList, so the view
                        // receives both kinds the same way.
                        getErrorList(errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.run {
                        getErrorList(msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })

    }
}
