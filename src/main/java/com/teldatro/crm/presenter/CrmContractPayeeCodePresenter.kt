/*
 * Fetches payee code information and a count of unread repayment messages through CrmApi and
 * reports each result to the attached ICrmContractPayeeCode view. Two requests yield a
 * CrmPayeeCodeInfo: one is built from the base parameters alone, the other around an order number.
 * Both send a success to getPayeeCode and a failure's message to onError. The unread-count request
 * comes back as a raw JSON string that is parsed here, and its error paths report zero for both
 * counts. The requests are independent, and no state is kept between them.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractPayeeCode
import com.teldatro.model.crm.CrmPayeeCodeInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractPayeeCodePresenter : BaseMvpPresenter<ICrmContractPayeeCode>() {
    override fun initialize() {

    }

    /**
     * The base parameters take an empty second argument. This callback does not override
     * onSuccessError, so a server-reported error produces no view call from here.
     */
    fun getDefaultPayeeCode(httpCycleContext: HttpCycleContext?){
        CrmApi.getInstance().getDefaultPayeeCode(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""), object : OnResponseCallback<CrmPayeeCodeInfo>(){
            override fun onSuccess(data: CrmPayeeCodeInfo?) {
                super.onSuccess(data)
                view?.getPayeeCode(data)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    /**
     * Unlike getDefaultPayeeCode, httpCycleContext is non-null here, and the request is keyed by
     * orderNo.
     */
    fun getPayeeCodeByOrderNo(httpCycleContext: HttpCycleContext, orderNo: String){
        CrmApi.getInstance().getPayeeCodeByOrderNo(CrmParamSet.getPayeeCodeByOrderNo(httpCycleContext, orderNo), object : OnResponseCallback<CrmPayeeCodeInfo>(){
            override fun onSuccess(data: CrmPayeeCodeInfo?) {
                super.onSuccess(data)
                view?.getPayeeCode(data)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    fun getUnreadMessageCount(httpCycleContext: HttpCycleContext?){
        CrmApi.getInstance().getRepaymentUnreadMessageCount(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""), object : OnResponseCallback<String>(){
            override fun onSuccess(t: String?) {
                super.onSuccess(t)
                // A body like {"data":{"bankRecords":2,"collectionRecords":5}} yields
                // onGetUnreadCount(2, 5). fastjson's getIntValue gives 0 for a missing key.
                val jsonData = JSON.parseObject(t)
                val data = jsonData.getJSONObject("data")
                val bankRecords = data.getIntValue("bankRecords")
                val collectionRecords = data.getIntValue("collectionRecords")
                view?.onGetUnreadCount(bankRecords, collectionRecords)
            }

            // A server error and a transport failure both report zero counts, which the view
            // receives in the same form as a real count of zero.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetUnreadCount(0,0)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetUnreadCount(0,0)
            }
        })
    }
}
