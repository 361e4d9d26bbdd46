/*
 * Loads the user's saved addresses one page at a time and deletes an address by ID. Each method
 * sends one HTTP call and hands the result to the attached IAddressManageView. Both requests
 * follow the same pattern: the response JSON is checked for an isError flag. Every failure path (a
 * flagged error, a parse exception, a server-side error callback or a network failure) reports the
 * neutral result, an empty list or false. The view gets one callback per request whenever
 * getView() returns a view.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.lib_shopping_mall.iview.IAddressManageView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import org.json.JSONObject

class AddressManagePresenter : BaseMvpPresenter<IAddressManageView>() {
    /**
     * Nothing to set up; each request keeps its own params and callback, and no state is shared
     * between calls.
     */
    override fun initialize() {

    }

    /**
     * 获取地址管理列表
     */
    fun getAddressList(httpCycleContext: HttpCycleContext, pageNumber: Int, pageSize: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // pageNumber and pageSize are sent as given; nothing here checks their range, so zero or
        // negative values go straight to the server.
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)

        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(14) + "/mall/userAddressC/getAddressListByUserId", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // optBoolean returns false when isError is absent, so a response without the
                    // flag counts as success.
                    if (!JSONObject(data).optBoolean("isError")) {
                        val result: String = JSONObject(data).optString("data")
                        // The address list sits two levels down, in data.records. If data is
                        // missing or is not a JSON object, building the JSONObject throws and the
                        // catch below reports an empty list.
                        val list: MutableList<UserAddress> = GsonUtils.fromJson<MutableList<UserAddress>>(JSONObject(result).optString("records"), object : TypeToken<List<UserAddress>?>() {}.getType())
                        getView()?.getAddress(list)
                    } else getView()?.getAddress(emptyList())
                } catch (e: Exception) {
                    // For the view, this empty list looks the same as an account with no saved
                    // addresses.
                    getView()?.getAddress(emptyList())
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-side error reports an empty list, the same as the flagged-error branch.
                getView()?.getAddress(emptyList())
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.getAddress(emptyList())
            }
        })
    }

    fun deleteAddress(httpCycleContext: HttpCycleContext, id: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        // Only one ID is sent, even though the key is the plural ids.
        params.addBodyParameter("ids", id)

        OkHttpRequest.post(NewAddressUtils.getNewServerUrl(14) + "/mall/userAddressC/deleteAddressByIds", params, object : StringHttpRequestCallback() {
            public override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        // The view receives only true or false; the server's message is not passed
                        // on.
                        getView()?.deleteAddress(true)
                    } else getView()?.deleteAddress(false)
                } catch (e: Exception) {
                    getView()?.deleteAddress(false)
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                getView()?.deleteAddress(false)
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                getView()?.deleteAddress(false)
            }
        })
    }
}
