/*
 * Presenter that loads a page of CRM contacts for its view, using the CRM ticket read from
 * preferences in initialize. getCrmContact always sends an empty contact type and reports only the
 * success case to the view.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmCreateContractInfoView
import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils

class CrmCreateContractInfoPresenter : BaseMvpPresenter<ICrmCreateContractInfoView>() {
    /**
     * Must be set by initialize before getCrmContact runs, or the request carries a null ticket.
     */
    private var mCrmTicket: String? = null


    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    //获取联系人
    fun getCrmContact(activity: Activity?, httpCycleContext: HttpCycleContext?, pageNub: String?, pageSize: String?) {
        CrmApi.getInstance()
            .getContacts(
                CrmParamSet.getContacts(httpCycleContext, pageNub, pageSize, "", mCrmTicket),
                object : OnPlatformCallback<CrmContactsBean>(activity) {
                    override fun onSuccess(crmContactsBean: CrmContactsBean?, stat: Stat?) {
                        super.onSuccess(crmContactsBean, stat)
                        try {
                            // The !! throws when no view is attached, and the catch below only
                            // logs it, so the exception does not escape the callback.
                            view!!.getCrmContactResult(crmContactsBean)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            )
    }
}
