/*
 * Fetches the customers due an arrival reminder and hands the list to the view, or tells the view
 * the request failed. Both onSuccessError and onFailure lead to the same arrivalRemindError call,
 * so the view cannot tell a result-code error from a request failure. The presenter holds no state
 * between calls, and any exception raised while reaching the view is printed and swallowed.
 */
package com.teldatro.member.reception.desk.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberDeskRemindView
import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberDeskRemindPresenter : BaseMvpPresenter<IMemberDeskRemindView?>() {
    fun arrivalRemind(context: HttpCycleContext, activity: Activity) {
        MemberShipApi.getInstance()
            .arrivalRemind(
                MemberShipParamsSet.arrivalRemind(context, activity),
                object : OnResponseCallback2<List<Customer>>() {
                    override fun onSuccess(customers: List<Customer>?) {
                        super.onSuccess(customers)
                        try {
                            // The list may be null and is passed as is; a null view throws inside
                            // the try and is only printed.
                            view!!.arrivalRemind(customers)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.arrivalRemindError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.arrivalRemindError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun initialize() {}
}
