/*
 * Loads cost-center home data through the CrmApi singleton: getList fetches a summary and
 * getAccountMoney fetches account info, each with parameters built by CrmParamSet from the given
 * HttpCycleContext. In every callback the superclass handler runs first, and then the result goes
 * to the view through a safe call, so nothing is delivered while view is null. Exceptions thrown
 * by the view are caught and printed, so they do not escape into the HTTP callback. The two
 * requests share no state and can be issued in any order.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCostCenterHomeView
import com.teldatro.model.crm.CrmCostCenterAccountInfo
import com.teldatro.model.crm.CrmCostCenterSummaryData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCostCenterHomePresenter : BaseMvpPresenter<ICrmCostCenterHomeView>() {

    override fun initialize() {
    }

    fun getList(cycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getCostCenterDataSummary(
                CrmParamSet.getCostCenterDataSummary(cycleContext),
                object : OnResponseCallback<CrmCostCenterSummaryData>() {
                    override fun onSuccess(data: CrmCostCenterSummaryData?) {
                        super.onSuccess(data)
                        try {
                            view?.getList(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Server-reported errors and transport failures (onFailure below) both end in
                    // getErrorList with only the message text, so the view cannot tell them apart.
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

    fun getAccountMoney(cycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getCostCenterAccountMoney(
                CrmParamSet.getCostCenterAccountMoney(cycleContext),
                object : OnResponseCallback<CrmCostCenterAccountInfo>() {
                    override fun onSuccess(data: CrmCostCenterAccountInfo?) {
                        super.onSuccess(data)
                        try {
                            view?.getAccountMoney(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Unlike getList, account-money errors are not reported as messages: the view
                    // receives null, so its getAccountMoney must treat null as the failure case.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view?.getAccountMoney(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // A transport failure takes the same null path as a server error; errorCode
                    // and msg reach only the superclass handler.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view?.getAccountMoney(null)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }
}
