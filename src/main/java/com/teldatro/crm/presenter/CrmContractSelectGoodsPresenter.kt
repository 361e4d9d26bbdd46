/*
 * Fetches pages of contract goods and the goods category list from CrmApi, and passes each result
 * to the attached ICrmContractSelectGoodsView. Each method builds its request through CrmParamSet
 * and registers an anonymous OnResponseCallback. A success, a server-reported error and a
 * transport failure all end in the same view method, where null stands for any failure. Every view
 * call uses a safe call, so results that arrive while no view is attached are dropped. The
 * presenter keeps no state between calls.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectGoodsView
import com.teldatro.model.crm.CrmContractGoodsCategoryListData
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectGoodsPresenter : BaseMvpPresenter<ICrmContractSelectGoodsView>() {

    /**
     * 获取商品列表
     */
    fun getCustomerBankList(cycleContext: HttpCycleContext?, pageNumber: Int, pageSize: Int, topTypes: String, firstType: Int
            , isRefresh: Boolean, customerId: Int, productName: String) {
        // The paging arguments and filters go straight into CrmParamSet. isRefresh is not sent
        // with the request; the callback captures it and hands it back to the view. For example, a
        // failed page 3 load started with isRefresh false arrives at the view as (null, false).
        CrmApi.getInstance().getContractGoodsList(CrmParamSet.getContractGoodsList(cycleContext, pageNumber, pageSize, topTypes, firstType, customerId, productName), object : OnResponseCallback<CrmContractGoodsListData>() {
            override fun onSuccess(data: CrmContractGoodsListData?) {
                super.onSuccess(data)
                if (data == null) {
                    view?.getContractGoodsList(null, isRefresh)
                } else {
                    view?.getContractGoodsList(data, isRefresh)
                }
            }

            // A server-side error replies null with the original isRefresh. Neither the result
            // code nor the message is passed on to the view.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getContractGoodsList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getContractGoodsList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }


    fun getGoodsCategoryList(cycleContext: HttpCycleContext?) {
        // Categories arrive as a List and are copied with toMutableList before they reach the
        // view. A null list, an error reply and a transport failure all give the view null.
        CrmApi.getInstance().getContractGoodsCategoryList(CrmParamSet.getContractGoodsCategoryList(cycleContext), object : OnResponseCallback<List<CrmContractGoodsCategoryListData>>() {
            override fun onSuccess(data: List<CrmContractGoodsCategoryListData>?) {
                super.onSuccess(data)
                if (data == null) {
                    view?.getContractGoodsCategoryList(null)
                } else {
                    view?.getContractGoodsCategoryList(data.toMutableList())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getContractGoodsCategoryList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getContractGoodsCategoryList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {

    }
}
