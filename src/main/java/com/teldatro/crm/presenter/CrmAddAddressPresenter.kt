/*
 * Saves new delivery addresses, edits existing ones and loads the province list for the address
 * form, sending each result to ICrmAddAddressView. Save and update both use the ticket cached by
 * initialize and both report through saveDeliverAddressResult, so the view cannot tell them apart
 * by the callback. They differ only in passing a contract id or an address id. getProvince instead
 * reads the ticket fresh from the given activity and sends it as a request header. Only success is
 * handled; none of the callbacks overrides a failure method.
 */
package com.teldatro.crm.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmAddAddressView
import com.teldatro.model.crm.CrmProvinceBean
import com.teldatro.model.crm.CrmSendGoodsAddressBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils

class CrmAddAddressPresenter : BaseMvpPresenter<ICrmAddAddressView>() {

    /**
     * Cached by initialize for save and update; getProvince ignores it and reads its own copy.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    /**
     * 添加配送地址
     */
    fun saveDeliverAddress(httpCycleContext: HttpCycleContext?, name: String?, phone: String?,
                           address: String?, contractId: String?, province: String?, city: String?) {
        // The callback is built without an activity, unlike the one in getProvince.
        CrmApi.getInstance()
                .saveDeliverAddress(
                        CrmParamSet.saveDeliverAddress(httpCycleContext,
                                name, phone, address, contractId,
                                province, city, mCrmTicket),
                        object : OnPlatformCallback<CrmSendGoodsAddressBean>() {
                            // data may be null and is passed on unchanged; any exception thrown by
                            // the view is printed and swallowed.
                            override fun onSuccess(data: CrmSendGoodsAddressBean?, stat: Stat?) {
                                super.onSuccess(data, stat)
                                try {
                                    view?.saveDeliverAddressResult(data)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })
    }

    /**
     * 修改配送地址
     */
    fun updateDeliverAddress(httpCycleContext: HttpCycleContext?, name: String?,
                             phone: String?, address: String?, addressid: String?, province: String?, city: String?) {
        // Same fields as a save, except addressid replaces contractId; the result goes to the same
        // view callback as a new address.
        CrmApi.getInstance()
                .updateDeliverAddress(
                        CrmParamSet.updateDeliverAddress(httpCycleContext,
                                name, phone, address, addressid,
                                province, city, mCrmTicket),
                        object : OnPlatformCallback<CrmSendGoodsAddressBean>() {
                            override fun onSuccess(data: CrmSendGoodsAddressBean?, stat: Stat?) {
                                super.onSuccess(data, stat)
                                try {
                                    view?.saveDeliverAddressResult(data)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })
    }

    /**
     * 获取省列表
     */
    fun getProvince(activity: Activity?) {
        // Without an activity the ticket is null, so the province request is sent with no ticket
        // header.
        val crmTicket: String? = if (activity != null) {
            SharedPreferencesUtils.getString(activity, Constants.CRM_TICKET, "")
        } else {
            null
        }
        // The request carries no parameters besides the optional ticket header.
        val okHttpRequestParams = OkHttpRequestParams()
        if (!StringUtils.isBlank(crmTicket)) {
            okHttpRequestParams.addHeader("ticket", crmTicket)
        }
        CrmApi.getInstance()
                .getProvince(okHttpRequestParams,
                        object : OnPlatformCallback<List<CrmProvinceBean>>(activity) {
                            // The List<CrmProvinceBean> can be handed to a view that expects
                            // List<CrmProvinceBean?> because Kotlin's read-only List is covariant.
                            override fun onSuccess(data: List<CrmProvinceBean>?, stat: Stat?) {
                                super.onSuccess(data, stat)
                                try {
                                    view?.getProvinceResult(data)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })
    }
}
