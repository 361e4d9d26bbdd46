/*
 * Drives the contract delivery address screen: it loads a page of addresses, loads the goods under
 * one address, and applies for or cancels delivery. Each call builds parameters through
 * CrmParamSet, goes through the shared CrmApi instance and runs the base callback before the view.
 * Inputs that the view needs to match a reply, namely isRefresh, addressId and apply, are passed
 * back with the result.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractDeliverAddressView
import com.teldatro.model.crm.CrmDeliverAddressRecordData
import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 合同收货地址管理Presenter
 */
class CrmContractDeliverAddressPresenter : BaseMvpPresenter<ICrmContractDeliverAddressView>() {



    override fun initialize() {

    }

    /**
     * 获取合同收货地址列表
     */
    fun getContractDeliverAddressList(httpCycleContext: HttpCycleContext?, contractId: Int, pageNo: Int, pageSize: Int, isRefresh: Boolean) {
        // pageNo and pageSize go to the server; isRefresh is only echoed to the view, so it can
        // tell a refresh from a further page.
        CrmApi.getInstance().getContractDeliverAddressList(CrmParamSet.getContractDeliverAddressList(httpCycleContext,contractId, pageNo, pageSize),
                object : OnResponseCallback<CrmDeliverAddressRecordData>() {
                    override fun onSuccess(data: CrmDeliverAddressRecordData?) {
                        super.onSuccess(data)
                        view?.onGetDeliverAddressList(data, isRefresh)
                    }

                    // With no onSuccessError override, a server-reported error reaches only the
                    // base callback, and the view gets no list.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onError(msg)
                    }
                })
    }

    /**
     * 获取合同下已添加地址下商品列表
     */
    fun getContractDeliverProduct(httpCycleContext: HttpCycleContext?, addressId: Int, apply: Int) {
        // addressId and apply come back with the list, so the view knows which address and mode
        // the goods belong to; on a server-reported error the list is null but both values are
        // still passed.
        CrmApi.getInstance().getContractReceiverProduct(CrmParamSet.getContractDeliverProduct(httpCycleContext,addressId), object : OnResponseCallback<List<CrmDeliverGoodsInfo>>() {
            override fun onSuccess(data: List<CrmDeliverGoodsInfo>?) {
                super.onSuccess(data)
                view?.onGetDeliverGoodsList(data, addressId, apply)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetDeliverGoodsList(null, addressId, apply)
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    /**
     * 发货申请或者取消
     */
    fun applyContractDeliver(httpCycleContext: HttpCycleContext?,
                             receiverId: Int,
                             apply: Int,
                             checkModelList: List<CrmDeliverGoodsInfo>) {
        CrmApi.getInstance().applyContractReceiver(CrmParamSet.applyContractDeliver(httpCycleContext,receiverId,apply, checkModelList),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val jsonObject = JSONObject.parseObject(data!!)
                        val isError = jsonObject.getBoolean("isError")
                        if (!isError!!) {
                            // apply is mapped to a flag: apply 1 gives true, and any other value,
                            // such as 0, gives false. An isError true reply instead shows its
                            // result text through onError.
                            view?.onApplyOrCancelDeliversSuccess(apply == 1)
                        } else {
                            view?.onError(jsonObject.getString("result"))
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onError(msg)
                    }
                })
    }
}
