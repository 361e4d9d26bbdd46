package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.crm.iview.ICrmHomeView
import com.teldatro.model.crm.CrmHomeUserPermissionData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmHomePresenter : BaseMvpPresenter<ICrmHomeView>() {

    override fun initialize() {

    }

    /**
     * Reports only whether an openId exists. It reports true only when "isError" is false and
     * data.openId is a non-empty string.
     */
    fun getOpenId(httpCycleContext: HttpCycleContext) {
        CrmApi.getInstance().getOpenID(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                val dataJSON = JSONObject.parseObject(data)
                // An error flag reports false without reading "data".
                if (dataJSON.getBoolean("isError")) {
                    view?.onGetOpenId(false)
                } else {
                    val openIDData = dataJSON.getJSONObject("data")
                    val openID = openIDData.getString("openId")
                    if (openID.isNullOrEmpty()) {
                        view?.onGetOpenId(false)
                    } else {
                        view?.onGetOpenId(true)
                    }
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.onGetOpenId(false)
            }
        })
    }

    fun getUnreadMessageCount(httpCycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getRepaymentUnreadMessageCount(
                BaseCrmParamsSet.getBaseParams(httpCycleContext, ""),
                object : OnResponseCallback<String>() {
                    // Unlike the funnel call, this parse does not check "isError" before reading
                    // "data".
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        val jsonObject = JSON.parseObject(data)
                        val data = jsonObject.getJSONObject("data")
                        // The unread total is the sum of both record counts, and a missing field
                        // counts as 0. For example, 3 bank records and 2 collection records give
                        // 5.
                        val bankRecords = data.getIntValue("bankRecords")
                        val collectionRecords = data.getIntValue("collectionRecords")
                        view?.onGetRepaymentUnreadCount(bankRecords + collectionRecords)
                    }

                    // This override uses the (resultCode, errorMessage) form. Errors report 0,
                    // which looks the same to the view as having no unread messages.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.onGetRepaymentUnreadCount(0)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.onGetRepaymentUnreadCount(0)
                    }
                }
        )
    }

    /**
     * Permission data is passed on unchanged. Null means either request failed, so the view cannot
     * tell a failure from having no permissions.
     */
    fun getCrmHomeUserPermissionData(httpCycleContext: HttpCycleContext?) {
        CrmApi.getInstance().getCrmHomeUserPermission(BaseCrmParamsSet.getBaseParams(httpCycleContext, ""),
                object : OnResponseCallback<CrmHomeUserPermissionData>() {
                    override fun onSuccess(data: CrmHomeUserPermissionData?) {
                        super.onSuccess(data)
                        view?.getCrmHomeUserPermissionData(data)
                    }

                    override fun onSuccessError(stat: Stat?) {
                        super.onSuccessError(stat)
                        view?.getCrmHomeUserPermissionData(null)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCrmHomeUserPermissionData(null)
                    }
                })
    }
}
