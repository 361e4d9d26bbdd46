/*
 * Loads the detail record for one brand by id and passes it to ICrmBrandManageDetailView. On
 * success the CrmBrandDetailInfo, which may be null, goes to getBrandDetail. The server-reported
 * error path and the transport failure path both send only the message to error. Each callback
 * lets the base callback run first and skips the view when none is attached. Anything the view
 * throws is printed, not rethrown.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmBrandManageDetailView
import com.teldatro.model.crm.CrmBrandDetailInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBrandManageDetailPresenter : BaseMvpPresenter<ICrmBrandManageDetailView?>() {
    override fun initialize() {}

    /**
     * 获取品牌详情
     *
     * @param cycleContext HttpCycleContext
     * @param id           品牌id
     */
    fun getBrandDetail(cycleContext: HttpCycleContext?, id: Int) {
        // id is passed to CrmParamSet.getBrandDetail without any check here.
        CrmApi.getInstance().getCrmBrandDetail(CrmParamSet.getBrandDetail(cycleContext, id), object : OnResponseCallback<CrmBrandDetailInfo?>() {
            override fun onSuccess(o: CrmBrandDetailInfo?) {
                super.onSuccess(o)
                try {
                    if (getView() != null) {
                        getView()!!.getBrandDetail(o)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // resultCode is ignored, so the view cannot tell a server rejection from a network
            // failure.
            override fun onSuccessError(resultCode: String?, errorMsg: String?) {
                super.onSuccessError(resultCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.error(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                try {
                    if (getView() != null) {
                        getView()!!.error(errorMsg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
