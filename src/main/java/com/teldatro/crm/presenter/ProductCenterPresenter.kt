/*
 * Loads product-center data through the CrmApi singleton: a paged, filtered contract goods list
 * and the goods categories. The typed results go to the attached IProductCenterView. CrmParamSet
 * assembles the request parameters from the HttpCycleContext and the filter arguments. Every
 * non-success outcome, including a null body, reaches the view as null, so the view must read null
 * as no data. The error callbacks wrap the view call in try/catch and only print what it throws,
 * while the success callbacks do not.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.IProductCenterView
import com.teldatro.model.crm.CrmContractGoodsCategoryListData
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProductCenterPresenter : BaseMvpPresenter<IProductCenterView>() {

    override fun initialize() {
    }
    /**
     * 获取产品列表
     */
    fun getCustomerBankList(cycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int, topTypes: String,
                            firstType: Int, isRefresh: Boolean, customerId: Int, productName: String) {
        // isRefresh is not sent to the server; the callback closure keeps it and passes it back
        // unchanged with the result or the null.
        CrmApi.getInstance().getContractGoodsList(CrmParamSet.getContractGoodsList(cycleContext, pageNumber,
                pageSize, topTypes, firstType, customerId, productName),
                object : OnResponseCallback<CrmContractGoodsListData>() {
                    override fun onSuccess(t: CrmContractGoodsListData?) {
                        super.onSuccess(t)
                        // A null body is forwarded as null, the same signal the error paths send,
                        // so the view cannot tell an empty reply from a failure.
                        if (t == null) {
                            view?.getContractGoodsList(null, isRefresh)
                        } else {
                            view?.getContractGoodsList(t, isRefresh)
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // An exception thrown by the view here is printed and swallowed, so it
                        // does not escape the network callback.
                        try {
                            view?.getContractGoodsList(null, isRefresh)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(error: Int, msg: String?) {
                        super.onFailure(error, msg)
                        // Same as the server-error path: a transport failure clears to null with
                        // the original isRefresh flag.
                        try {
                            view?.getContractGoodsList(null, isRefresh)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * 获取产品相关分类
     */
    fun getGoodsCategoryList(cycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getContractGoodsCategoryList(CrmParamSet.getContractGoodsCategoryList(cycleContext),
                object : OnResponseCallback<List<CrmContractGoodsCategoryListData>>() {
                    override fun onSuccess(t: List<CrmContractGoodsCategoryListData>?) {
                        super.onSuccess(t)
                        if (t == null) {
                            view?.getContractGoodsCategoryList(null)
                        } else {
                            // toMutableList always builds a new list, so the view gets its own
                            // mutable copy rather than the response object.
                            view?.getContractGoodsCategoryList(t.toMutableList())
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Category loading has no paging flag, so errors simply report null.
                            view?.getContractGoodsCategoryList(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(error: Int, msg: String?) {
                        super.onFailure(error, msg)
                        try {
                            view?.getContractGoodsCategoryList(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
