/*
 * Loads pages of cost-center detail records for ICrmCostCenterView and can mark cost-center
 * messages as read. getList builds its parameters with CrmParamSet and forwards either the result
 * or an error message to the view. messageConfirm sends the same read confirmation as
 * CrmCostCenterNewPresenter and ignores the outcome. Neither method keeps state in the presenter,
 * so the caller owns the paging position.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmCostCenterView
import com.teldatro.model.crm.CrmCostCenterDetailData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCostCenterPresenter : BaseMvpPresenter<ICrmCostCenterView>() {

    override fun initialize() {
    }

    /**
     * refresh is not sent to the server; the callback captures it and hands it back with the data,
     * so the view knows which kind of load produced it. For example, getList(ctx, 20, 1, t, true)
     * delivers page 1 of size 20 together with refresh true.
     */
    fun getList(cycleContext: HttpCycleContext?, pageSize: Int, pageNum: Int, time: String, refresh: Boolean) {
        CrmApi.getInstance().getCostCenterDetailList(
                CrmParamSet.getCostCenterDetailList(cycleContext, pageSize, pageNum, time, ""),
                object : OnResponseCallback<CrmCostCenterDetailData>() {
                    override fun onSuccess(data: CrmCostCenterDetailData?) {
                        super.onSuccess(data)
                        try {
                            view?.getList(data, refresh)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Server errors and transport failures (below) both reach getErrorList with
                    // only their message; refresh is not passed on to the view on these paths.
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
     * 消息已读
     * @param cycleContext context
     */
    fun messageConfirm(cycleContext: HttpCycleContext){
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
}
