/*
 * Loads one page of a customer's contracts that match searchWord and forwards it, with isRefresh,
 * to the view's getContractDataList. A successful response passes the parsed page, while
 * onSuccessError and onFailure both pass null. Each view call sits in a try/catch that prints any
 * exception the view raises.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectContractView
import com.teldatro.model.crm.CrmContactContractListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectContractPresenter : BaseMvpPresenter<ICrmContractSelectContractView>() {

    override fun initialize() {

    }

    /**
     * pageNub and pageSize go straight into the request. isRefresh is never sent; the callback
     * only captures it.
     */
    fun getContactContractList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, customerId: Int, searchWord: String, isRefresh: Boolean){
        CrmApi.getInstance().getContactContractList(CrmParamSet.getContactContractList(httpCycleContext, pageNub, pageSize, customerId, searchWord), object : OnResponseCallback<CrmContactContractListData>(){
            override fun onSuccess(data: CrmContactContractListData?) {
                super.onSuccess(data)
                try {
                    view?.getContractDataList(data, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This overrides the Stat form of onSuccessError, not the two-String form used by some
            // other presenters here. The Stat value is not forwarded to the view.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    view?.getContractDataList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getContractDataList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
