/*
 * Loads a contract's delivery-address history page by page and saves a batch of selected address
 * ids to a contract, reporting the results to ICrmContractSelectAddressView. The list request
 * carries isRefresh through to onGetDeliverAddressList, and its server and transport errors both
 * go to onError with their message text. The save request returns a raw JSON string, and its
 * isError flag decides between onSaveAddressSuccess and onError.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectAddressView
import com.teldatro.model.crm.CrmDeliverAddressRecordData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectAddressPresenter : BaseMvpPresenter<ICrmContractSelectAddressView>() {
    override fun initialize() {

    }

    /**
     * contractId is an Int here, while saveBatchDeliverAddress takes it as a String.
     */
    fun getContractDeliverAddressHistoryList(httpCycleContext: HttpCycleContext?, contractId: Int, receiver: String, pageNo: Int, pageSize: Int, isRefresh: Boolean){
        CrmApi.getInstance().getContractDeliverAddressHistoryList(CrmParamSet.getContractDeliverAddressHistoryList(httpCycleContext, contractId, receiver, pageNo, pageSize), object : OnResponseCallback<CrmDeliverAddressRecordData>(){
            override fun onSuccess(data: CrmDeliverAddressRecordData?) {
                super.onSuccess(data)
                view?.onGetDeliverAddressList(data, isRefresh)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    /**
     * ids are passed straight to CrmParamSet.saveBatchDeliverAddress, which decides how they are
     * encoded.
     */
    fun saveBatchDeliverAddress(httpCycleContext: HttpCycleContext?, contractId: String, ids: MutableList<Int>){
        CrmApi.getInstance().saveBatchContractDeliverAddress(CrmParamSet.saveBatchDeliverAddress(httpCycleContext, contractId, ids), object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // For a body such as {"isError":false} the view gets onSaveAddressSuccess. For
                // {"isError":true,"result":"msg"} it gets onError("msg").
                val jsonObj = JSONObject.parseObject(data)
                val isError = jsonObj.getBoolean("isError")
                if (!isError){
                    view?.onSaveAddressSuccess()
                }else{
                    view?.onError(jsonObj.getString("result"))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }
}
