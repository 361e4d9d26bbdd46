/*
 * Loads one page of cost center detail entries for a given time value and delivers it to
 * ICrmCostCenterBillListView. A success goes to getList together with the refresh flag. Server
 * errors and transport failures go to a separate method, getErrorList, which carries only the
 * message text and not the refresh flag.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCostCenterBillListView
import com.teldatro.model.crm.CrmCostCenterDetailData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCostCenterBillListPresenter : BaseMvpPresenter<ICrmCostCenterBillListView>() {

    fun getList(cycleContext: HttpCycleContext?, pageSize: Int, pageNum: Int, time: String, refresh: Boolean) {
        // pageSize comes before pageNum both in this method's signature and in the CrmParamSet
        // call, so callers must pass the size first. An empty string fills the final argument.
        CrmApi.getInstance().getCostCenterDetailList(CrmParamSet.getCostCenterDetailList(cycleContext, pageSize, pageNum, time, ""), object : OnResponseCallback<CrmCostCenterDetailData>() {
            override fun onSuccess(data: CrmCostCenterDetailData?) {
                super.onSuccess(data)
                try {
                    // data may be null and is passed on without a check.
                    view?.getList(data, refresh)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getErrorList(errorMessage)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getErrorList(msg)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {

    }

}
