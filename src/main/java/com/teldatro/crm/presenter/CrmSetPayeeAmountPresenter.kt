/*
 * Submits an amount and a reason in one request and passes the returned CrmPayeeCodeInfo to the
 * view. Only success and onFailure are handled here. An onSuccessError response runs just the base
 * callback, and this presenter does not notify the view.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmSetPayeeAmount
import com.teldatro.model.crm.CrmPayeeCodeInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmSetPayeeAmountPresenter : BaseMvpPresenter<ICrmSetPayeeAmount>() {

    override fun initialize() {

    }

    /**
     * The amount is forwarded as a String, with no parsing, validation or formatting in this
     * presenter.
     */
    fun savePayeeAmount(
        httpCycleContext: HttpCycleContext?, amount: String, reason: String
    ) {
        CrmApi.getInstance().savePayeeAmount(
            CrmParamSet.savePayeeAmount(
                httpCycleContext, amount, reason
            ), object : OnResponseCallback<CrmPayeeCodeInfo>() {
                override fun onSuccess(data: CrmPayeeCodeInfo?) {
                    super.onSuccess(data)
                    // The data can be null, so the view has to handle
                    // savePayeeAmountSuccess(null).
                    view?.savePayeeAmountSuccess(data)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onError(msg)
                }
            })
    }


}
