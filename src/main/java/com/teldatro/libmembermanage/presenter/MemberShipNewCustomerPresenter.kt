/*
 * Pages through new customers for a department and delivers each page to
 * IMemberShipNewCustomerView. getCustomers keeps a single page counter: a refresh resets it to 1,
 * otherwise it advances before the request. A failed or empty load-more rewinds the counter so the
 * same page is asked for next time. Results go to a refresh method or a load method depending on
 * the flag, and every failure path calls one parameterless error method.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.icruiseview.IMemberShipNewCustomerView
import com.teldatro.model.membership.MemberShipMessageResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipNewCustomerPresenter : BaseMvpPresenter<IMemberShipNewCustomerView>() {
    override fun initialize() {

    }

    private var pageNumber = 1

    /**
     * deptId may be null and is passed unchanged with the page to
     * MemberShipParamsSet.getNewCustomer. The request goes through the same getAddressList2 API
     * call the member list uses.
     */
    fun getCustomers(httpCycleContext: HttpCycleContext, deptId:Int?,isRefresh:Boolean){
        if (isRefresh){
            this.pageNumber = 1
        }else{
            ++this.pageNumber
        }
        // Snapshot of the page for this request. The rewind happens only if the counter still
        // equals it, so a newer call's page is not overwritten. Example: load-more moves the
        // counter from 2 to 3. If page 3 fails and no other call ran, the counter goes back to 2.
        val requestedPage = this.pageNumber
        MemberShipApi.getInstance().getAddressList2(MemberShipParamsSet.getNewCustomer(httpCycleContext,deptId,this.pageNumber),object : OnResponseCallback2<MemberShipMessageResult>(){
            override fun onSuccess(memberShipMessageUserModels: MemberShipMessageResult?) {
                super.onSuccess(memberShipMessageUserModels)
                try {
                    if (memberShipMessageUserModels == null) {
                        if (!isRefresh && this@MemberShipNewCustomerPresenter.pageNumber == requestedPage) this@MemberShipNewCustomerPresenter.pageNumber = requestedPage - 1
                        this@MemberShipNewCustomerPresenter.view!!.getCustomersError()
                        return
                    }
                    if (isRefresh){
                        this@MemberShipNewCustomerPresenter.view!!.getCustomersRefresh(memberShipMessageUserModels!!.list)
                    }else{
                        this@MemberShipNewCustomerPresenter.view!!.getCustomersLoad(memberShipMessageUserModels!!.list)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Rewinding before the try keeps the counter right even if notifying the view
                // throws.
                if (!isRefresh && this@MemberShipNewCustomerPresenter.pageNumber == requestedPage) this@MemberShipNewCustomerPresenter.pageNumber = requestedPage - 1
                try {
                    this@MemberShipNewCustomerPresenter.view!!.getCustomersError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh && this@MemberShipNewCustomerPresenter.pageNumber == requestedPage) this@MemberShipNewCustomerPresenter.pageNumber = requestedPage - 1
                try {
                    this@MemberShipNewCustomerPresenter.view!!.getCustomersError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
