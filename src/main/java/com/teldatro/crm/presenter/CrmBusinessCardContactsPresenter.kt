/*
 * Sends a list of contacts for import by phone and reports a yes-or-no outcome to
 * ICrmBusinessCardContactsView. The response body arrives as a raw string and is parsed with
 * fastjson. The body's isError flag decides the result, and a transport failure also reports
 * false.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.crm.iview.ICrmBusinessCardContactsView
import com.teldatro.model.crm.CrmContactInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBusinessCardContactsPresenter<T> : BaseMvpPresenter<ICrmBusinessCardContactsView?>() {
    override fun initialize() {}
    fun postImportCardByPhone(httpCycleContext: HttpCycleContext?, list: List<CrmContactInfo>) {
        CrmApi.getInstance().postImportCardByPhone(CrmParamSet.postImportCardByPhone(httpCycleContext, list), object : OnResponseCallback<String?>() {
            override fun onSuccess(o: String?) {
                super.onSuccess(o)
                // A success callback only means a response came back; the isError field inside the
                // body decides what the view is told.
                val jsonObject = JSONObject.parseObject(o)
                if (jsonObject.getBoolean("isError")) {
                    if (null != view) {
                        view!!.addContactSuccess(false)
                    }
                } else {
                    if (null != view) {
                        view!!.addContactSuccess(true)
                    }
                }
            }

            // errorMsg is not shown; the view receives only false, the same signal as an isError
            // response.
            override fun onFailure(errorCode: Int, errorMsg: String?) {
                super.onFailure(errorCode, errorMsg)
                if (null != view) {
                    view!!.addContactSuccess(false)
                }
            }
        })
    }
}
