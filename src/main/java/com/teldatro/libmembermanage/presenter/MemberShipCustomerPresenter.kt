/*
 * Loads the paged customer list for IMemberShipCustomerView. getCustomers resets or advances a
 * shared page counter, requests that page and routes the list to the refresh or load callback. A
 * failed or empty load-more rolls the counter back so the page is retried, and each view call is
 * wrapped so a detached view is only printed.
 */
package com.teldatro.libmembermanage.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.libmembermanage.icruiseview.IMemberShipCustomerView
import com.teldatro.model.membership.MemberShipMessageResult
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipCustomerPresenter : BaseMvpPresenter<IMemberShipCustomerView>() {
    /**
     * Last page requested; shared by every getCustomers call.
     */
    private var pageNumber = 1

    /**
     * 获取人员列表
     */
    fun getCustomers(httpCycleContext: HttpCycleContext, deptId: Int?, isRefresh: Boolean) {
        // The flag is the reverse of the other presenters here: true means start over at page 1,
        // and false means fetch the next page.
        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        // Kept so that only the call that set the counter rolls it back.
        val requestedPage = pageNumber

        MemberShipApi.getInstance().getAddressList2(
                MemberShipParamsSet.getCustomer(httpCycleContext, deptId, pageNumber),
                object : OnResponseCallback2<MemberShipMessageResult>() {

                    override fun onSuccess(memberShipMessageUserModels: MemberShipMessageResult?) {
                        super.onSuccess(memberShipMessageUserModels)
                        try {
                            if (memberShipMessageUserModels == null) {
                                // Example: from page 1, a load-more asks for page 2; a null result
                                // puts the counter back to 1, so the next load-more asks for page
                                // 2 again. A refresh never rolls back, because page 1 has no page
                                // before it.
                                if (!isRefresh && pageNumber == requestedPage) pageNumber--
                                view!!.getCustomersError()
                                return
                            }
                            if (isRefresh) {
                                view!!.getCustomersRefresh(memberShipMessageUserModels!!.list)
                            } else {
                                view!!.getCustomersLoad(memberShipMessageUserModels!!.list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Rolled back outside the try, so this still happens when the view is gone
                        // and the view call throws.
                        if (!isRefresh && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getCustomersError()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (!isRefresh && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getCustomersError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    override fun initialize() {

    }
}
