/*
 * Saves a new delivery address or edits an existing one by posting a JSON body to the mall's
 * address endpoints. It then reports a single success flag to the attached view. addAddress and
 * updateAddress share one flow: collect the fields in a map, serialize it with Gson as the JSON
 * body, and read the response's isError flag. Only a parseable body whose isError is not true
 * reports true. Parse errors, error callbacks and network failures all report false.
 */
package com.teldatro.lib_shopping_mall.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_shopping_mall.iview.IAddressAddOrUpdateView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils

import org.json.JSONObject

/**
 * Presenter bound to IAddressAddOrUpdateView; each request's result goes to addAddress or
 * updateAddress on that view.
 */
class AddressAddOrUpdatePresenter : BaseMvpPresenter<IAddressAddOrUpdateView>() {
    /**
     * 添加地址
     *
     * @param httpCycleContext OkHttp
     * @param name             收货人姓名
     * @param addressTitle     省市区
     * @param addressDetail    详细地址
     * @param isDefault        是否为默认收货地址：0否 1是
     * @param phone            手机号
     */
    fun addAddress(
        httpCycleContext: HttpCycleContext,
        name: String,
        addressTitle: String,
        addressDetail: String,
        isDefault: Int,
        phone: String
    ) {
        val params = OkHttpRequestParams(httpCycleContext)
        // Values go into a HashMap, so Gson writes the keys in the map's iteration order rather
        // than the order assigned below.
        val hashMap = HashMap<String, Any>()
        hashMap["name"] = name as Any
        hashMap["addressTitle"] = addressTitle as Any
        hashMap["addressDetail"] = addressDetail as Any
        // isDefault is sent as a number, 0 for no and 1 for yes, as documented above; no range
        // check is done here.
        hashMap["isDefault"] = isDefault as Any
        hashMap["phone"] = phone as Any
        // The whole map becomes the request body as a single JSON object string.
        params.applicationStringJson(GsonUtils.toJson(hashMap))
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(14) + "/mall/userAddressC/saveAddress",
            params,
            object : StringHttpRequestCallback() {
                public override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A missing isError reads as false through optBoolean, so such a response
                        // reports a successful add.
                        if (!JSONObject(data).optBoolean("isError")) {
                            if (view != null) {
                                view.addAddress(true)
                            }
                        } else {
                            if (view != null) {
                                view.addAddress(false)
                            }
                        }
                    } catch (e: Exception) {
                        // Null or malformed response text throws from JSONObject and is reported
                        // as a failed add.
                        if (view != null) {
                            view.addAddress(false)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // This path and onFailure both give the view false, so it cannot tell a
                    // server-side rejection from a network failure.
                    if (view != null) {
                        view.addAddress(false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (view != null) {
                        view.addAddress(false)
                    }
                }
            })
    }

    /**
     * 更新地址
     *
     * @param httpCycleContext OkHttp
     * @param id               地址id
     * @param name             收货人姓名
     * @param addressTitle     省市区
     * @param addressDetail    详细地址
     * @param isDefault        是否为默认收货地址：0否 1是
     * @param phone            手机号
     */
    fun updateAddress(
        httpCycleContext: HttpCycleContext,
        id: Int,
        name: String,
        addressTitle: String,
        addressDetail: String,
        isDefault: Int,
        phone: String
    ) {
        // Builds the request the same way as addAddress, but adds the address id so the server
        // knows which record to edit.
        val params = OkHttpRequestParams(httpCycleContext)
        val hashMap = HashMap<String, Any>()
        hashMap["id"] = id
        hashMap["name"] = name as Any
        hashMap["addressTitle"] = addressTitle as Any
        hashMap["addressDetail"] = addressDetail as Any
        hashMap["isDefault"] = isDefault as Any
        hashMap["phone"] = phone as Any
        params.applicationStringJson(GsonUtils.toJson(hashMap))
        OkHttpRequest.post(
            NewAddressUtils.getNewServerUrl(14) + "/mall/userAddressC/updateAddress",
            params,
            object : StringHttpRequestCallback() {
                public override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // As with adding, an absent isError counts as success, and only a true
                        // flag reports a failed update.
                        if (!JSONObject(data).optBoolean("isError")) {
                            if (view != null) {
                                view.updateAddress(true)
                            }
                        } else {
                            if (view != null) {
                                view.updateAddress(false)
                            }
                        }
                    } catch (e: Exception) {
                        if (view != null) {
                            // Parsing failures report a failed update, like the other error paths.
                            view.updateAddress(false)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    if (view != null) {
                        view.updateAddress(false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (view != null) {
                        view.updateAddress(false)
                    }
                }
            })
    }

    /**
     * No setup is needed, since both requests build everything they use on each call.
     */
    override fun initialize() {}
}
