/*
 * Requests one page of the store list, filtered by enterprise, department name and open status,
 * and passes the typed CrmStoreListData result straight to the view. isRefresh is not sent. The
 * callback captures it and returns it unchanged with every outcome, so the view knows which kind
 * of load finished. Exceptions thrown by the view are caught and printed.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmStoreManageView
import com.teldatro.model.crm.CrmStoreListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmStoreManagePresenter : BaseMvpPresenter<ICrmStoreManageView>(){

    override fun initialize() {
    }

    fun getStoreList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, enterpriseId: Int, deptName: String, openStatus: String, isRefresh: Boolean){
        CrmApi.getInstance().getStoreList(CrmParamSet.getStoreList(httpCycleContext, pageNub, pageSize, enterpriseId, deptName, openStatus), object : OnResponseCallback<CrmStoreListData>() {
            override fun onSuccess(data: CrmStoreListData?) {
                super.onSuccess(data)
                try {
                    view?.getDeptDataList(data, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A server error status and a transport failure look the same to the view: null data
            // together with the original isRefresh.
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    view?.getDeptDataList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getDeptDataList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
