/*
 * Fetches two pieces of CRM data: the unread message count, which is passed to the view, and a
 * ticket, which is stored through EasyDataStore rather than shown. Both requests go through CrmApi
 * with parameters built from the given cycle context. Neither request depends on the other's
 * result.
 */
package com.teldatro.crm.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.BaseCrmParamsSet
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmMainView
import com.teldatro.model.ungroup.CrmTicketBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils

class CrmMainPresenter: BaseMvpPresenter<ICrmMainView>() {
    override fun initialize() {

    }

    fun getUnreadMessageCount(cycleContext: HttpCycleContext?) {
        val getUnreadMessageCountSet = BaseCrmParamsSet.getBaseParams(cycleContext, "")
        CrmApi.getInstance().getUnreadMessageCount(getUnreadMessageCountSet, object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                // The success body is raw JSON; fastjson's getIntValue gives 0 when data is
                // missing, so the count is never null.
                val jsonObject = JSON.parseObject(data)
                view?.run {
                    onGetOnreadCount(jsonObject.getIntValue("data"), 1)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.run {
                    // Errors are reported as a count of 0, so the view receives a number with the
                    // same second argument 1 in every case handled here.
                    onGetOnreadCount(0, 1)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.run {
                    onGetOnreadCount(0, 1)
                }
            }

        })

    }

    fun getTickets(cycleContext: HttpCycleContext?) {
        val ticketSet = CrmParamSet.getTicket(cycleContext)
        CrmApi.getInstance().getTicket(ticketSet, object : OnPlatformCallback<CrmTicketBean>(){
            override fun onSuccess(data: CrmTicketBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                // A null or blank ticket leaves any value already stored under CRM_TICKET
                // untouched; failures are likewise only passed to the base callback.
                if (data != null && !StringUtils.isBlank(data.ticket)) {
                    EasyDataStore.putData(context,Constants.CRM_TICKET,data.ticket)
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
