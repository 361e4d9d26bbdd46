/*
 * Holds one request that marks cost-center messages as read for the ICrmCostCenterViewNew screen;
 * initialize does nothing.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.crm.iview.ICrmCostCenterViewNew
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCostCenterNewPresenter : BaseMvpPresenter<ICrmCostCenterViewNew>() {

    /**
     * 消息已读
     * @param cycleContext context
     */
    fun messageConfirm(cycleContext: HttpCycleContext) {
        // Fire-and-forget: every callback only calls its superclass handler, so the view is never
        // told whether the read confirmation succeeded, failed or was rejected by the server. The
        // only parameters are the base CRM set built from cycleContext.
        CrmApi.getInstance().getCostCenterMessageConfirm(
            BaseCrmParamsSet.getBaseParams(cycleContext, ""),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            }
        )
    }

    override fun initialize() {

    }
}
