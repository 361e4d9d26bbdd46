/*
 * Sends the requests behind choosing goods for a contract delivery address and reports each
 * outcome to the attached view. Each method builds its parameters through CrmParamSet, calls the
 * shared CrmApi instance and handles the reply in an anonymous OnResponseCallback that calls the
 * base handler first and then the view. Save replies arrive as raw JSON strings and are judged by
 * their isError flag, with the result field used as the error text. Adding all goods chains two
 * save requests, and the second starts only after the first succeeds. The view is reached through
 * a nullable reference, so a reply that arrives with no view attached is dropped.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractAddGoodsView
import com.teldatro.model.crm.CrmDeliverGoodsInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 添加Crm合同下添加地址下商品Presenter
 */
class CrmContractAddGoodsPresenter : BaseMvpPresenter<ICrmContractAddGoodsView>() {


    /**
     * Left empty; the presenter holds no state of its own, so there is nothing to prepare.
     */
    override fun initialize() {

    }

    /**
     * 获取合同下已添加地址下商品列表
     */
    fun getContractDeliverProduct(httpCycleContext: HttpCycleContext?, addressId: Int, isAddOnce: Boolean) {
        // isAddOnce is not sent to the server; it is only handed back to the view with the list,
        // so the screen can tell which request the list answers.
        CrmApi.getInstance().getContractReceiverProduct(CrmParamSet.getContractDeliverProduct(httpCycleContext,addressId), object : OnResponseCallback<List<CrmDeliverGoodsInfo>>() {
            override fun onSuccess(data: List<CrmDeliverGoodsInfo>?) {
                super.onSuccess(data)
                view?.onGetDeliverGoodsList(data, isAddOnce)
            }

            // A server-reported error still reaches the view, as a null list with isAddOnce forced
            // to false, so the view must handle null data.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.onGetDeliverGoodsList(null, false)
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }

    /**
     * 获取已确认合同下商品列表
     */
    fun getContractCheckDeliverProduct(httpCycleContext: HttpCycleContext?, contractId: Int) {
        // Parameters come from the same builder as the address lookup, here given the contract id.
        // There is no onSuccessError override, so a server-reported error reaches only the base
        // callback and the view is not called.
        CrmApi.getInstance().getContractCheckReceiverProduct(CrmParamSet.getContractDeliverProduct(httpCycleContext,contractId), object : OnResponseCallback<List<CrmDeliverGoodsInfo>>() {
            override fun onSuccess(data: List<CrmDeliverGoodsInfo>?) {
                super.onSuccess(data)
                view?.onGetDeliverCheckGoodsList(data)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onError(msg)
            }
        })
    }


    /**
     * 新增发货地址下商品
     */
    fun saveContractDeliverProduct(httpCycleContext: HttpCycleContext?,
                                   receiverId: Int,
                                   oneClick: Int,
                                   isDelete: Int,
                                   checkModelList: List<CrmDeliverGoodsInfo>) {
        // The reply is a JSON string whose body must be present and must carry a boolean isError;
        // false means saved, and true means the result field holds the message for onError.
        CrmApi.getInstance().saveContractReceiverProduct(CrmParamSet.saveContractDeliverProduct(httpCycleContext,receiverId,oneClick,isDelete, checkModelList),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val jsonObject = JSONObject.parseObject(data!!)
                        val isError = jsonObject.getBoolean("isError")
                        if (!isError!!) {
                            // false tells the view that this was a single save, not the add-all
                            // chain.
                            view?.onSaveGoodsSuccess(false)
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

    /**
     * 添加全部商品到地址下
     */
    fun addOnceContractDeliverProduct(httpCycleContext: HttpCycleContext?,
                                      receiverId: Int) {
        // First step of add-all sends oneClick 1 and isDelete 0 with an empty goods list, so the
        // client names no goods itself.
        CrmApi.getInstance().saveContractReceiverProduct(CrmParamSet.saveContractDeliverProduct(httpCycleContext, receiverId, 1, 0, emptyList<CrmDeliverGoodsInfo>()),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val jsonObject = JSONObject.parseObject(data!!)
                        val isError = jsonObject.getBoolean("isError")
                        if (!isError!!) {
                            // The second step runs only when the first reply has isError false,
                            // and it sends oneClick 0 and isDelete -1 with an empty list; if the
                            // first step fails, this request is never sent and the view gets only
                            // the first error.
                            CrmApi.getInstance().saveContractReceiverProduct(CrmParamSet.saveContractDeliverProduct(httpCycleContext, receiverId, 0, -1, emptyList<CrmDeliverGoodsInfo>()),
                                    object : OnResponseCallback<String>() {
                                        override fun onSuccess(data: String?) {
                                            super.onSuccess(data)
                                            // These local names shadow the outer jsonObject and
                                            // isError, so this branch reads only the second reply.
                                            val jsonObject = JSONObject.parseObject(data!!)
                                            val isError = jsonObject.getBoolean("isError")
                                            if (!isError!!) {
                                                // true marks success of the whole two-step chain.
                                                getView()?.onSaveGoodsSuccess(true)
                                            } else {
                                                getView()?.onError(jsonObject.getString("result"))
                                            }
                                        }

                                        override fun onFailure(errorCode: Int, msg: String?) {
                                            super.onFailure(errorCode, msg)
                                            getView()?.onError(msg)
                                        }
                                    })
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

    /**
     * 发货申请
     */
    fun applyContractDeliver(httpCycleContext: HttpCycleContext?,
                             receiverId: Int,
                             apply: Int,
                             checkModelList: List<CrmDeliverGoodsInfo>) {
        // apply is passed straight to the parameter builder with the chosen goods; success is
        // reported through onApplyDeliversSuccess with no data.
        CrmApi.getInstance().applyContractReceiver(CrmParamSet.applyContractDeliver(httpCycleContext,receiverId,apply, checkModelList),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val jsonObject = JSONObject.parseObject(data!!)
                        val isError = jsonObject.getBoolean("isError")
                        if (!isError!!) {
                            getView()?.onApplyDeliversSuccess()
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
