/*
 * Lets an employee settings view delete a worker record or update its marks through MemberShipApi,
 * with request parameters assembled by MemberShipParamsSet. Each callback calls its super handler
 * first and then one view method inside a try block. A null view or null value therefore ends in a
 * printed stack trace rather than a crash. The view gets no error text from either request.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.reception.list.icruiseview.IMemberShipEmployeeSettingView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipEmployeeSettingPresenter : BaseMvpPresenter<IMemberShipEmployeeSettingView>() {
    override fun initialize() {}
    /**
     * The worker is identified by both faceCustomerId and vipId. The parameters are built by
     * deleteEmployee but sent through deleteWorker.
     */
    fun deleteEmployee(context: HttpCycleContext, faceCustomerId: Long?, vipId: Int?) {
        MemberShipApi.getInstance().deleteWorker(MemberShipParamsSet.deleteEmployee(context, faceCustomerId, vipId), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    view!!.deleteEmployee()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Server-reported errors and request failures are not told apart; both end in
                    // deleteEmployeeError().
                    view!!.deleteEmployeeError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.deleteEmployeeError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Matches MemberShipEmployeePresenter.registerOther: the sent marks are echoed to the view on
     * success. If marks is null, the view is never told the save succeeded.
     */
    fun registerOther(context: HttpCycleContext, vipId: Int?, marks: String?, registerTime: String?) {
        MemberShipApi.getInstance().registerOther(MemberShipParamsSet.registerOther(context, vipId, marks, registerTime), object : OnResponseCallback<DefaultModel>() {
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    view!!.registerOther(marks!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.registerOtherError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.registerOtherError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
