/*
 * Feeds the ship-goods screen. It lists the delivery addresses of a contract, checks whether the
 * contract can be delivered, and deletes a delivery address. Each method builds its parameters
 * through CrmParamSet with the CRM ticket stored by initialize and starts one asynchronous CrmApi
 * call. Nothing here orders the three calls relative to one another. On success, the result or a
 * completion notice goes to the attached ICrmSendGoodsView, and exceptions from the view are
 * printed and swallowed. Error and failure callbacks only run OnPlatformCallback's default
 * handling.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmSendGoodsView
import com.teldatro.model.crm.CheckCanDeliverBean
import com.teldatro.model.crm.CrmSendGoodsAddressBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils

/**
 * 发货
 */
class CrmSendGoodsPresenter: BaseMvpPresenter<ICrmSendGoodsView>() {

    /**
     * Null until initialize runs. The field is read at each request, so calling initialize again
     * changes the ticket for later requests.
     */
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    fun queryContractDeliverAddressList(activity: Activity?, httpCycleContext: HttpCycleContext?, contract_id: String?){
        val params = CrmParamSet.queryContractDeliverAddressList(httpCycleContext, contract_id, mCrmTicket)
        // No activity is given to this callback, unlike the one in checkCanDeliver.
        CrmApi.getInstance().queryContractDeliverAddressList(params, object : OnPlatformCallback<List<CrmSendGoodsAddressBean>>(){
            override fun onSuccess(data: List<CrmSendGoodsAddressBean>?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // The address list is passed through without filtering or a null check; a null
                    // response reaches the view as null.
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

    fun checkCanDeliver(activity: Activity?, httpCycleContext: HttpCycleContext?, contract_id: String?){
        val params = CrmParamSet.checkCanDeliver(httpCycleContext, contract_id, mCrmTicket)
        CrmApi.getInstance().checkCanDeliver(params, object : OnPlatformCallback<CheckCanDeliverBean>(activity) {
            override fun onSuccess(data: CheckCanDeliverBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // The view receives the check result as returned, null included, and decides
                    // what to do with it.
                    view?.checkCanDeliverResult(data)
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

    /**
     * 删除配送地址
     */
    fun deleteDeliverAddress(activity: Activity?, httpCycleContext: HttpCycleContext?, id: String?){
        // The request is built the same way as in the detail presenter's deleteDeliverAddress, but
        // here success is reported through deleteDeliverAddressResult.
        val params = CrmParamSet.deleteDeliverAddress(httpCycleContext, id, mCrmTicket)
        CrmApi.getInstance().deleteDeliverAddress(params, object : OnPlatformCallback<Any>(){
            override fun onSuccess(data: Any?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // Only a completion notice is sent; the deleted id is not passed back, so the
                    // view must track which address it removed.
                    view?.deleteDeliverAddressResult()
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
