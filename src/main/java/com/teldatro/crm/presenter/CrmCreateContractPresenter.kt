/*
 * Presenter that saves a new contract or updates an existing one by sending a CrmSavaContractBean
 * through CrmApi, together with the CRM ticket read in initialize. Both methods report through the
 * same view callback, saveContractSuccess, and only on success, so that call alone does not tell
 * the view whether a save or an update finished.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmCreateContractView
import com.teldatro.model.crm.CrmSavaContractBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils

class CrmCreateContractPresenter : BaseMvpPresenter<ICrmCreateContractView>() {
    /**
     * Read once in initialize; both requests carry it, so initialize must run first.
     */
    private var mCrmTicket: String? = null


    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    //保存合同
    fun saveContract(activity: Activity?, httpCycleContext: HttpCycleContext?, crmSavaContractBean: CrmSavaContractBean?) {
        CrmApi.getInstance().saveContract(CrmParamSet.saveContract(httpCycleContext, crmSavaContractBean, mCrmTicket), object : OnPlatformCallback<Any>(activity) {
            // The response body is ignored, and only success is overridden, so error and failure
            // paths make no view call here.
            override fun onSuccess(`object`: Any?, stat: Stat?) {
                super.onSuccess(`object`, stat)
                try {
                    view?.saveContractSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    //更新合同
    fun updateContract(activity: Activity?, httpCycleContext: HttpCycleContext?, crmSavaContractBean: CrmSavaContractBean?) {
        CrmApi.getInstance().updateContract(CrmParamSet.updateContract(httpCycleContext, crmSavaContractBean, mCrmTicket), object : OnPlatformCallback<Any>(activity) {
            // Handled the same way as saveContract; only the CrmApi endpoint and the parameter
            // builder differ.
            override fun onSuccess(`object`: Any?, stat: Stat?) {
                super.onSuccess(`object`, stat)
                try {
                    view?.saveContractSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
