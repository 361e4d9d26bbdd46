/*
 * Requests a customer's brands filtered by a keyword and passes them to the view's
 * getCustomerBrandList. A non-null response is copied into a mutable list before it is handed
 * over. A null response, a server error and a transport failure all give the view null, so null is
 * the single signal for no data.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectBrandView
import com.teldatro.model.crm.CrmCustomerBrandInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectBrandPresenter : BaseMvpPresenter<ICrmContractSelectBrandView>() {
    override fun initialize() {

    }

    fun getCustomerBrandList(cycleContext: HttpCycleContext?, customerId: Int, keyWord: String){
        CrmApi.getInstance().getCrmCustomerBrandList(CrmParamSet.getCustomerBrandList(cycleContext, customerId, keyWord), object : OnResponseCallback<List<CrmCustomerBrandInfo>>(){
            override fun onSuccess(data: List<CrmCustomerBrandInfo>?) {
                super.onSuccess(data)
                if (data == null){
                    view?.getCustomerBrandList(null)
                }else{
                    // toMutableList creates a new list, so the view can change it without touching
                    // the list held by the callback.
                    view?.getCustomerBrandList(data.toMutableList())
                }
            }

            // Error details are dropped, and only null reaches the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getCustomerBrandList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getCustomerBrandList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
