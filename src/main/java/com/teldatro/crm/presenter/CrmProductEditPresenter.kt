/*
 * Backs the product edit screen. checkProductNum loads the goods-count list for an address under a
 * contract, and saveProduct submits the edited prices and products for that address. Both build
 * their parameters with CrmParamSet, adding the CRM ticket that initialize caches. They then hand
 * the parameters to the CrmApi singleton with a callback that is given the activity. On success,
 * the attached ICrmProductEditView receives the list or a save notice, while errors and failures
 * fall through to OnPlatformCallback's own handling.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmProductEditView
import com.teldatro.model.crm.CrmModifyAddressGoodsNumBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils

class CrmProductEditPresenter: BaseMvpPresenter<ICrmProductEditView>(){

    /**
     * Null until initialize runs; each request in this class sends whatever value the field holds
     * at call time.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    fun checkProductNum(httpCycleContext: HttpCycleContext?,
                     activity: Activity?, addressId: String?, contract_id: String?){
        val params = CrmParamSet.checkProductNum(httpCycleContext, addressId, contract_id, mCrmTicket)
        CrmApi.getInstance().checkProductNum(params, object : OnPlatformCallback<List<CrmModifyAddressGoodsNumBean>>(activity){
            override fun onSuccess(data: List<CrmModifyAddressGoodsNumBean>?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // The list reaches the view as received, null or empty included. Exceptions
                    // thrown by the view are printed and dropped, so they never escape the network
                    // callback.
                    view?.setList(data)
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

    fun saveProduct(httpCycleContext: HttpCycleContext?, activity: Activity?, addressId: String?, price_hard: Float, price_platform: Float, price_construction: Float, price: Float,
                    products: String?){
        // Prices and the products string are forwarded unchanged; no validation or rounding
        // happens before the request.
        val params = CrmParamSet.saveProduct(httpCycleContext, addressId, price_hard, price_platform, price_construction, price
        , products, mCrmTicket)
        CrmApi.getInstance().saveProduct(params, object : OnPlatformCallback<Any>(activity) {
            override fun onSuccess(data: Any?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // Only a notice is sent to the view; the response body in data is not used.
                    view?.saveProductSuc()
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
