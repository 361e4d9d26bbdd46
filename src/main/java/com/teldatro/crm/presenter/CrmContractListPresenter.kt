/*
 * Requests one page of contracts through CrmApi and hands the result, together with isRefresh, to
 * the attached view's getRecordData. The caller's search, date, status, type, channel and creator
 * strings shape the request. A successful response passes the parsed data. A server-side error or
 * a transport failure passes null instead, so every outcome handled here ends in the same view
 * call. Each view call is wrapped in try/catch, so an exception thrown by the view is printed
 * rather than leaving the callback.
 */
package com.teldatro.crm.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmContractListView
import com.teldatro.model.crm.CrmContractListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractListPresenter : BaseMvpPresenter<ICrmContractListView>() {

    override fun initialize() {

    }

    // 获取合同列表
    fun getContractList(httpCycleContext: HttpCycleContext?, pageNub: Int, pageSize: Int, other: String, projectRemark: String,
                        respUsername: String, auditBeginTime: String, auditEndTime: String, createBeginTime: String,
                        createEndTime: String, status: String, contractType: String, choosedType:String,
                        channel: String, creator:String, isRefresh: Boolean) {
        // The trailing empty string fills the last parameter of CrmParamSet.getContractList.
        // isRefresh is not sent with the request; the callback captures it so the view can tell
        // which kind of load the response belongs to.
        CrmApi.getInstance().getContractList(CrmParamSet.getContractList(httpCycleContext, pageNub, pageSize, other, projectRemark,
                respUsername, auditBeginTime, auditEndTime, createBeginTime, createEndTime, contractType, status,choosedType, channel, creator,""), object : OnResponseCallback<CrmContractListData>(){
            override fun onSuccess(data: CrmContractListData?) {
                super.onSuccess(data)
                try {
                    view?.getRecordData(data, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
                try {
                    view?.getRecordData(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // errorCode and msg are not forwarded, so the view only sees null, the same as for
            // onSuccessError.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    val stat = Stat()
                    stat.code = errorCode
                    view?.getRecordData(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

}
