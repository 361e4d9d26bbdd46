/*
 * Supports picking a customer. queryCustomerList pages through the CRM customer list.
 * getCustomerAttachment fetches attachment data for a chosen customer and copies its pay_type onto
 * that customer before returning it to the view. Each call builds parameters through CrmParamSet
 * with the ticket cached by initialize and runs asynchronously via the CrmApi singleton. Results
 * reach ICrmSelectCustomerView only if a view is attached, and any exception in a success path is
 * printed and swallowed.
 */
package com.teldatro.crm.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.teldatro.api.OnPlatformCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.api.crm.CrmParamSet
import com.teldatro.common.Constants
import com.teldatro.crm.iview.ICrmSelectCustomerView
import com.teldatro.model.crm.CrmCustomerBean
import com.teldatro.model.crm.CrmCustomerListBean
import com.teldatro.model.crm.CustomerAttachmentBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.SharedPreferencesUtils

class CrmSelectCustomerPresenter: BaseMvpPresenter<ICrmSelectCustomerView>() {
    private var mCrmTicket: String? = null

    override fun initialize() {
        mCrmTicket = SharedPreferencesUtils.getString(context, Constants.CRM_TICKET, "")
    }

    /**
     * 客户列表
     */
    fun queryCustomerList(httpCycleContext: HttpCycleContext?, pageNumber: Int, isRefresh: Boolean, other: String?){
        // pageNumber and the other filter are forwarded as given. isRefresh is not sent to the
        // server; it is only handed back to the view with the result.
        val params = CrmParamSet.queryCustomerList(httpCycleContext, pageNumber, other, mCrmTicket)
        CrmApi.getInstance().queryCustomerList(params , object : OnPlatformCallback<CrmCustomerListBean>(){
            override fun onSuccess(data: CrmCustomerListBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // If data is null, data!! throws, the catch prints the exception, and the view
                    // gets no list for this page.
                    view?.setList(data!!.list, isRefresh)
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
     * 获取客户附件
     */
    fun getCustomerAttachment(activity: Activity?, httpCycleContext: HttpCycleContext?, crmCustomerBean: CrmCustomerBean){
        // The request is keyed on the customer's id converted to text; a null id would become the
        // string "null".
        val params = CrmParamSet.getCustomerAttachment(httpCycleContext, crmCustomerBean.id.toString(), mCrmTicket)
        CrmApi.getInstance().getCustomerAttachment(params, object : OnPlatformCallback<CustomerAttachmentBean>(activity) {
            override fun onSuccess(data: CustomerAttachmentBean?, stat: Stat?) {
                super.onSuccess(data, stat)
                try {
                    // The passed-in bean is changed in place, so any other holder of the same
                    // reference sees the new pay_type. If the response is null, data!! throws and
                    // the view is not notified.
                    crmCustomerBean.pay_type = data!!.pay_type
                    view?.getCustomerAttachmentResult(crmCustomerBean)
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
