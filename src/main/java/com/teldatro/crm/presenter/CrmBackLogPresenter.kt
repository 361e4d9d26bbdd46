/*
 * Loads one page of the home-page backlog list and hands it to ICrmBackLogView along with the
 * caller's isRefresh flag. It uses OnResponseCallback2 and overrides only success and failure.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmBackLogView
import com.teldatro.model.crm.CrmFirstPageBacklogListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBackLogPresenter : BaseMvpPresenter<ICrmBackLogView>() {
    override fun initialize() {}
    /**
     * searchText, type, pageSize and pageNumber go straight into CrmParamSet. isRefresh is never
     * sent; the callback captures it.
     */
    fun getFirstPageBacklogList(httpCycleContext: HttpCycleContext?, searchText: String?, type: Int, pageSize: Int, pageNumber: Int, isRefresh: Boolean) {
        CrmApi.getInstance().getFirstPageBackLogList(CrmParamSet.getCrmFirstPageBacklogList(httpCycleContext, searchText, type, pageSize, pageNumber), object : OnResponseCallback2<CrmFirstPageBacklogListData?>() {
            override fun onSuccess(data: CrmFirstPageBacklogListData?) {
                super.onSuccess(data)
                // A null payload is reported like a failure: the view receives null with isRefresh
                // forced to false, so empty and failed loads give the same signal.
                if (null != data) {
                    if (null != view) {
                        view!!.getFirstPageBacklogList(data, isRefresh)
                    }
                } else {
                    if (null != view) {
                        view!!.getFirstPageBacklogList(null, false)
                    }
                }
            }

            // errorCode and msg are not forwarded; the view only receives null and false.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (null != view) {
                    view!!.getFirstPageBacklogList(null, false)
                }
            }
        })
    }
}
