/*
 * Loads a filtered and sorted page of the brand library and hands it to the view. Paging state
 * belongs to the caller, which supplies pageSize and pageNum on every call. In each callback the
 * view call is wrapped in a try, so an exception from the view is printed instead of escaping the
 * response handler.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmSearchBrandView
import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 品牌库
 */
class CrmSearchBrandPresenter : BaseMvpPresenter<ICrmSearchBrandView>() {
    override fun initialize() {}

    /**
     * All ten filter, sort and paging arguments are forwarded in this order to
     * CrmParamSet.getCrmBrandList. The nullable strings are sent as given and are not replaced
     * with defaults.
     */
    fun getBrandList(
        cycleContext: HttpCycleContext?,
        trade: Int,
        brandName: String?,
        isSign: Int,
        orderByType: Int,
        orderByClause: Int,
        pageSize: Int,
        pageNum: Int,
        specificIndustrys:String?,
        tagIds:String?)
    {
        CrmApi.getInstance()
            .getCrmBrandList(CrmParamSet.getCrmBrandList(cycleContext,trade,brandName,isSign,orderByType,
                orderByClause,pageSize,pageNum,specificIndustrys,tagIds),
                object : OnResponseCallback<CrmBrandListData>() {
                    override fun onSuccess(data: CrmBrandListData?) {
                        super.onSuccess(data)
                        // An exception thrown by view.getList is caught and printed, so a failure
                        // while rendering does not interrupt the callback chain.
                        try {
                            view?.getList(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // Both error paths send only the message to onError, and the codes are
                            // dropped.
                            view?.onError(errorMessage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.onError(msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }
}
