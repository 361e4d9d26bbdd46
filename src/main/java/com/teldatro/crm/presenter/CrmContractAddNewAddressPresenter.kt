/*
 * Backs the screen for creating a contract consignee: it asks the server to split free address
 * text into parts and saves the finished consignee record. Both calls go through CrmParamSet and
 * the shared CrmApi instance, and every callback runs the base handler before notifying the view.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractAddNewAddressView
import com.teldatro.model.crm.CrmDeliverAddressSplitInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Crm合同新建收货人Presenter
 */
class CrmContractAddNewAddressPresenter : BaseMvpPresenter<ICrmContractAddNewAddressView>() {


    /**
     * Empty because the presenter keeps no state.
     */
    override fun initialize() {

    }

    /**
     * 获取地址拆分
     */
    fun getContractDeliverAddressSplit(httpCycleContext: HttpCycleContext?, text: String) {
        // The view receives the parsed split result, or null when the server reports an error, so
        // it must treat null as no split available; transport failures go to onError instead.
        CrmApi.getInstance().getContractDeliverAddressSplit(CrmParamSet.getContractDeliverAddressSplit(httpCycleContext,text), object : OnResponseCallback<CrmDeliverAddressSplitInfo>() {
            override fun onSuccess(data: CrmDeliverAddressSplitInfo?) {
                super.onSuccess(data)
                getView()?.onGetAddressSplit(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.onGetAddressSplit(null)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.onError(msg)
            }
        })
    }

    /**
     * 保存新建收货人
     */
    fun saveDeliverAddress(httpCycleContext: HttpCycleContext?,
                           contractId: String,
                           name: String,
                           phone: String,
                           province: String,
                           city: String,
                           area: String,
                           detailAddress: String,
                           shopName: String,
                           date: String,
                           remark: String) {
        // All fields are passed as strings, in this order, to the parameter builder; contractId is
        // a String here, unlike the Int ids used by the goods presenters.
        CrmApi.getInstance().saveContractDeliverAddress(CrmParamSet.saveDeliverAddress(httpCycleContext,
                contractId, name, phone, province, city, area, detailAddress,
                shopName, date, remark),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // Success means the JSON reply has isError false; otherwise its result
                        // field is shown through onError. Both the reply body and the flag must be
                        // present.
                        val jsonObject = JSONObject.parseObject(data!!)
                        val isError = jsonObject.getBoolean("isError")
                        if (!isError!!) {
                            getView()?.onSaveAddressSuccess()
                        } else {
                            getView()?.onError(jsonObject.getString("result"))
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        getView()?.onError(msg)
                    }
                })
    }


}
