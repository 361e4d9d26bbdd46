/*
 * Requests the share project list with the no, limit, type, name and userCode values, then passes
 * the whole response object to the view, or a failure message to onError.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.ICrmShareProjectListView
import com.teldatro.model.crmworkorder.CrmShareProjectListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmShareProjectListPresenter : BaseMvpPresenter<ICrmShareProjectListView>() {
    override fun initialize() {

    }

    /**
     * 分摊项目管理列表
     * @param no
     * @param limit
     * @param type
     * @param name
     * @param userCode
     */
    fun getShareProjectList(
            no: Int,
            limit: Int,
            type: String,
            name: String,
            userCode: String
    ) {
        CrmWorkOrderApi.getInstance().getShareProjectList(
                CrmWorkOrderParamSet.getShareProjectList(no, limit, type, name, userCode),
                object : OnResponseCallback<CrmShareProjectListData>() {
                    // There is no onSuccessError override here, so that path gets only the base
                    // callback's handling; a null payload throws at the !!.
                    override fun onSuccess(data: CrmShareProjectListData?) {
                        super.onSuccess(data)
                        view?.getShareProjectListData(data!!)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // A null message becomes an empty string before it reaches onError.
                        view?.onError(msg ?: "")
                    }

                }

        )
    }
}
