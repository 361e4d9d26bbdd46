/*
 * Fetches service-subscription goods for ICrmCostCenterServiceSubscribeView in two requests: a
 * module list, and a child list for one id. Each request gets its parameters from CrmParamSet, and
 * each success goes to a matching view method with its own response type, an info object versus a
 * list of child items. Both requests report server errors and transport failures through the same
 * getErrorList, so the view cannot tell which request failed. Nothing in the presenter ties the id
 * passed to getChildList to a module result; the caller supplies it.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCostCenterServiceSubscribeView
import com.teldatro.model.crm.CrmCostCenterGoodsListInfo
import com.teldatro.model.crm.CrmCostCenterGoodsListInfoChild
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCostCenterServiceSubscribePresenter : BaseMvpPresenter<ICrmCostCenterServiceSubscribeView>() {

    override fun initialize() {
    }

    fun getModuleList(
        cycleContext: HttpCycleContext?) {
        // The arguments 1 and 999 are fixed, so every call asks for the same module list; only
        // cycleContext varies.
        CrmApi.getInstance().getServiceSubscribeList(
            CrmParamSet.getServiceSubscribeModuleList(cycleContext, 1, 999),
            object : OnResponseCallback<CrmCostCenterGoodsListInfo>() {
                override fun onSuccess(data: CrmCostCenterGoodsListInfo?) {
                    super.onSuccess(data)
                    try {
                        view?.getModuleList(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getErrorList(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getErrorList(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * This request can be in flight at the same time as getModuleList. On success each callback
     * writes only to its own view method, but errors from either one arrive in getErrorList.
     */
    fun getChildList(cycleContext: HttpCycleContext?, id: Int) {
        CrmApi.getInstance().getServiceSubscribeChildList(
            CrmParamSet.getServiceSubscribeChildList(cycleContext, id),
            object : OnResponseCallback<List<CrmCostCenterGoodsListInfoChild>>() {
                // A null list from the server is passed through unchanged, so the view must handle
                // null.
                override fun onSuccess(data: List<CrmCostCenterGoodsListInfoChild>?) {
                    super.onSuccess(data)
                    try {
                        view?.getChildList(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.getErrorList(errorMessage)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.getErrorList(msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        )
    }
}
