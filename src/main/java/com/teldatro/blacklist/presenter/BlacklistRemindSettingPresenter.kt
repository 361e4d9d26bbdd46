/*
 * Reads and changes the blacklist reminder settings for an IBlacklistRemindSettingView. getStatus
 * fetches the saved switches and off sends new ones, both through the shared MemberShipApi
 * instance. For each request, a server-flagged error and a transport failure lead to the same
 * error method of the view. The presenter keeps no state between calls.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistRemindSettingView
import com.teldatro.model.membership.BlackRemindModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistRemindSettingPresenter : BaseMvpPresenter<IBlacklistRemindSettingView>() {
    override fun initialize() {

    }

    /**
     * Reads the current reminder settings and passes them to the view, which never receives a null
     * model from the success path.
     */
    fun getStatus(context: HttpCycleContext) {
        MemberShipApi.getInstance().getStatus(MemberShipParamsSet.getStatus(context), object : OnResponseCallback2<BlackRemindModel>() {
            override fun onSuccess(bean: BlackRemindModel?) {
                super.onSuccess(bean)
                try {
                    // No setting saved yet comes as null: the view shows the defaults, all off.
                    view!!.getStatus(bean ?: BlackRemindModel())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getStatusError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getStatusError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the four nullable Int values unchanged. The server's String reply is not read, and
     * only success or failure is reported.
     */
    fun off(context: HttpCycleContext, openVoice: Int?, openVirate: Int?, openPopupWindow: Int?, isOpen: Int?) {
        MemberShipApi.getInstance().off(MemberShipParamsSet.off(context, openVoice, openVirate, openPopupWindow, isOpen), object : OnResponseCallback2<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                try {
                    view!!.off()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Both failure paths call offError, so the view cannot tell a rejected change from a
            // lost request.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.offError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.offError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
