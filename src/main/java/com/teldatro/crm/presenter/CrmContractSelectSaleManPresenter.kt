/*
 * Requests one page of principals filtered by user name and passes it to
 * ICrmContractSelectSaleManView along with the caller's isRefresh flag. It uses
 * OnResponseCallback2, whose server-error hook delivers a Stat object instead of a code and a
 * message; that object is not read here. Every outcome ends in view.getPrincipalList, with null
 * data on both error paths.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractSelectSaleManView
import com.teldatro.model.crm.CrmSaleManListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectSaleManPresenter : BaseMvpPresenter<ICrmContractSelectSaleManView>() {

    /**
     * 查询负责人列表
     */
    fun getPrincipalList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, userName: String, isRefresh: Boolean) {
        // pageNub and pageSize reach CrmParamSet in that order, with an empty string as the final
        // argument. The data passed on success is not checked for null.
        CrmApi.getInstance().getPrincipalList(CrmParamSet.getPrincipalList(httpCycleContext, pageNub, pageSize, userName, ""), object : OnResponseCallback2<CrmSaleManListData>() {
            override fun onSuccess(data: CrmSaleManListData?) {
                super.onSuccess(data)
                try {
                    view?.getPrincipalList(data, isRefresh)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    view?.getPrincipalList(null, isRefresh)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getPrincipalList(null, isRefresh)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initialize() {

    }

}
