/*
 * Sends one search request built from a keyword and a customer type. It hands the resulting list,
 * or the error text, to the attached view. Both error paths call view.error with the message only,
 * and the codes are discarded.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmSearchAgentsIntermediariesView
import com.teldatro.model.crm.CrmSearchAgentsIntermediariesListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 搜索代理中介业主 查询列表
 */
class CrmSearchAgentsIntermediariesPresenter : BaseMvpPresenter<ICrmSearchAgentsIntermediariesView>() {
    override fun initialize() {}

    /**
     * customerType is forwarded as a plain Int without any checking. The list that reaches
     * getSearchDataList may be null, so the view has to accept null.
     */
    fun getSearchAgentsIntermediariesList(cycleContext: HttpCycleContext?, word: String,customerType:Int) {
        CrmApi.getInstance().getCrmSearchAgentsIntermediariesList(
            CrmParamSet.getCrmSearchAgentsIntermediariesList(cycleContext, word,customerType),
            object : OnResponseCallback<MutableList<CrmSearchAgentsIntermediariesListData>>() {
                override fun onSuccess(data: MutableList<CrmSearchAgentsIntermediariesListData>?) {
                    super.onSuccess(data)
                    // The list is passed through as received, with no filtering or sorting in this
                    // presenter.
                    view?.getSearchDataList(data)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.error(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.error(msg)
                }
            })
    }
}
