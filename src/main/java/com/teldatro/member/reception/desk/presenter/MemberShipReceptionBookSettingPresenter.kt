/*
 * Fetches and saves the current user's reservation push settings through MemberShipApi and reports
 * each outcome to the attached view. getStatus reads the configuration and
 * setReceivebookPushConfig writes it. In each request's callback, success goes to one view method,
 * while a server-reported error and a transport failure share one error method. Every view call
 * sits in a try block, so a null view (the !! throws) or an exception raised by the view is only
 * printed.
 */
package com.teldatro.member.reception.desk.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.member.reception.desk.icruiseview.IMemberShipReceptionBookSettingView
import com.teldatro.model.membership.MemberShipReceptionBookPushBean
import com.teldatro.model.ungroup.DefaultModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipReceptionBookSettingPresenter : BaseMvpPresenter<IMemberShipReceptionBookSettingView?>() {
    override fun initialize() {}
    fun getStatus(context: HttpCycleContext) {
        MemberShipApi.getInstance().getReceivebookPushConfigByUserId(MemberShipParamsSet.getReceivebookPushConfigByUserId(context), object : OnResponseCallback2<MemberShipReceptionBookPushBean>() {
            override fun onSuccess(memberShipReceptionBookPushBean: MemberShipReceptionBookPushBean?) {
                super.onSuccess(memberShipReceptionBookPushBean)
                try {
                    // The bean is passed on exactly as received, null included, so the view
                    // receives whatever the callback delivered.
                    view!!.getReceivebookPushConfigByUserId(memberShipReceptionBookPushBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // This and onFailure end in the same view method, so the view cannot tell a rejected
            // request from a network failure.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getReceivebookPushConfigByUserIdError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getReceivebookPushConfigByUserIdError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Arguments arrive in the order voices, shock, switch but go to the params builder as switch,
     * voices, shock; keep this mapping if either signature changes.
     */
    fun setReceivebookPushConfig(context: HttpCycleContext, isVoices: Int, isShock: Int, isSwitch: Int) {
        MemberShipApi.getInstance().setReceivebookPushConfig(MemberShipParamsSet.setReceivebookPushConfig(context, isSwitch, isVoices, isShock), object : OnResponseCallback2<DefaultModel>() {
            override fun onSuccess(defaultModel: DefaultModel?) {
                super.onSuccess(defaultModel)
                try {
                    // The response body is ignored; only the arrival of a success tells the view
                    // the save went through.
                    view!!.setReceivebookPushConfig()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.setReceivebookPushConfigError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.setReceivebookPushConfigError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
