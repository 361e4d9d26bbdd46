/*
 * Drives the address detail screen of a CRM product flow. It fetches one delivery address's
 * detail, sends updated prices and products for an address, and deletes an address. Each is one
 * asynchronous CrmApi call whose result goes back to the attached ICrmProductAddressDetailView.
 * Every request is built by CrmParamSet with the CRM ticket cached by initialize, so a request
 * made before initialize runs carries a null ticket. Success handlers call the view only when one
 * is attached and print and swallow any exception it throws. Error and failure handlers only defer
 * to OnPlatformCallback.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmProductAddressDetailView
import com.teldatro.model.crm.CrmProductAddressDetailBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils

class CrmProductAddressDetailPresenter: BaseMvpPresenter<ICrmProductAddressDetailView>() {

    /**
     * Ticket read from shared preferences under Constants.CRM_TICKET, with an empty string passed
     * as the fallback; it stays null until initialize runs.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    fun queryDeliverAddressDetail(activity: Activity?, httpCycleContext: HttpCycleContext?, addressId: String?){
        val params = CrmParamSet.queryDeliverAddressDetail(httpCycleContext, addressId, mCrmTicket)
        // This callback is given the activity, unlike the callbacks in updateProduct and
        // deleteDeliverAddress.
        CrmApi.getInstance().queryDeliverAddressDetail(params, object : OnPlatformCallback<CrmProductAddressDetailBean>(activity){
            override fun onSuccess(data: CrmProductAddressDetailBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // Null data is passed straight to the view; if no view is attached, the call
                    // is skipped.
                    view?.queryDeliverAddressDetail(data)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun updateProduct(httpCycleContext: HttpCycleContext?,
                      activity: Activity?, addressId: String?, price_hard: Float, price_platform: Float, price_construction: Float, price: Float, products: String?){
        // The four Float prices and the products string go to CrmParamSet.updateProduct as given,
        // with no checks or rounding here.
        val params = CrmParamSet.updateProduct(httpCycleContext, addressId, price_hard, price_platform, price_construction, price, products, mCrmTicket)
        CrmApi.getInstance().updateProduct(params, object : OnPlatformCallback<Any>(){
            override fun onSuccess(data: Any?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    view?.updateProductResult()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    fun deleteDeliverAddress(activity: Activity?, httpCycleContext: HttpCycleContext?, id: String?){
        val params = CrmParamSet.deleteDeliverAddress(httpCycleContext, id, mCrmTicket)
        CrmApi.getInstance().deleteDeliverAddress(params, object :OnPlatformCallback<Any>(){
            override fun onSuccess(data: Any?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // Success is reported through updateProductResult, the same view method
                    // updateProduct uses, so the view reacts to a deletion as it does to a product
                    // update.
                    view?.updateProductResult()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            override fun onSuccessError(stat: Stat?) {
                super.onSuccessError(stat)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }
}
