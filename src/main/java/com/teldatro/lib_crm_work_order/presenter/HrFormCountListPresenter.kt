/*
 * Loads the per-form counts for one application and passes them to IHrFormCountListView. The
 * callback is typed, so the body arrives already converted to a list of HrFormInfo and no JSON is
 * parsed here. Failures of the request, or in the server result, become onError calls.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IHrFormCountListView
import com.teldatro.model.crmworkorder.HrFormInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class HrFormCountListPresenter : BaseMvpPresenter<IHrFormCountListView>() {
    fun getAppFormInfoList(context: HttpCycleContext, applicationId: Int) {
        CrmWorkOrderApi.getInstance().getAppFormCount(CrmWorkOrderParamSet.getAppFormCount(context, applicationId), object : OnResponseCallback<List<HrFormInfo?>?>() {
            override fun onSuccess(data: List<HrFormInfo?>?) {
                super.onSuccess(data)
                // A null list is reported as the fixed message "error"; otherwise null entries are
                // dropped, so [a, null, b] reaches the view as [a, b].
                if (null == data) {
                    getView()?.onError("error")
                } else {
                    getView()?.getFormInfoList(data.filterNotNull())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // errorMessage is passed on as received, null included.
                    getView()?.onError(errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    getView()?.onError(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {}
}
