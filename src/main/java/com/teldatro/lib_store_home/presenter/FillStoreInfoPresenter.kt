/*
 * Sends a store's configuration (trading area, rent and floor area) to the configShop endpoint in
 * one POST and reports true or false to the StoreInfoView. Each optional field is added only when
 * it is not blank, so only the values supplied are sent, while logType is added on every call.
 */
package com.teldatro.lib_store_home.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_store_home.callback.StoreInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.StringUtils
import org.json.JSONObject

class FillStoreInfoPresenter : BaseMvpPresenter<StoreInfoView>() {

    override fun initialize() {}

    fun fillStoreInfo(httpCycleContext: HttpCycleContext, id: String?, businessId: String?, businessName: String?, rent: String?, area: String?) {
        val params = OkHttpRequestParams(httpCycleContext)
        // A blank id sends no id parameter at all.
        if (!StringUtils.isBlank(id)) {
            params.addBodyParameter("id", id)
        }
        // An existing trading area is referenced by id, otherwise by name
        if (!StringUtils.isBlank(businessId)) {
            params.addBodyParameter("tradingAreaId", businessId)
        } else if (!StringUtils.isBlank(businessName)) {
            params.addBodyParameter("tradingAreaName", businessName)
        }
        if (!StringUtils.isBlank(rent)) {
            params.addBodyParameter("rental", rent)
        }
        if (!StringUtils.isBlank(area)) {
            params.addBodyParameter("storeArea", area)
        }
        // logType is a fixed tag sent with each request regardless of which other fields are
        // present.
        params.addBodyParameter("logType", "appStoreManagement")
        OkHttpRequest.post("/teldatro-organize/departments/configShop", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // An absent isError reads as false, so such a response counts as success.
                if (!JSONObject(data).optBoolean("isError")) {
                    view?.fillStoreInfoResult(true)
                } else {
                    view?.fillStoreInfoResult(false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.fillStoreInfoResult(false)
            }
        })
    }
}
