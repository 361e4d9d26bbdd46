/*
 * Loads and saves the user's arrival-reminder push settings through MemberShipApi and forwards
 * each outcome to the attached IMemberShipRemindView. Each method builds its request with
 * MemberShipParamsSet, then routes the reply to one of three callbacks: a decoded model goes to a
 * view success method, a server-side error goes to view.error, and a transport failure goes to
 * view.fail. No state is kept between calls, so the two methods can be called in any order.
 */
package com.teldatro.reception.list.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.model.ungroup.MemberShipRemindModel
import com.teldatro.reception.list.icruiseview.IMemberShipRemindView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipRemindPresenter : BaseMvpPresenter<IMemberShipRemindView>() {

    /**
     * Empty because this presenter needs no setup before its requests are made.
     */
    override fun initialize() {
    }


    /**
     * 获取到会提醒设置
     *
     * @param httpCycleContext 生命周期
     */
    fun getUserPushConfig(httpCycleContext: HttpCycleContext) {
        MemberShipApi.getInstance()
                .getUserPushConfig(MemberShipParamsSet.getUserPushConfig(httpCycleContext), object : OnResponseCallback2<MemberShipRemindModel>() {
                    override fun onSuccess(memberShipRemindModel: MemberShipRemindModel?) {
                        super.onSuccess(memberShipRemindModel)

                        // Both the view and the model are forced with !!, so a detached view or a
                        // null body throws NullPointerException; the catch only prints it, and the
                        // view then gets no callback at all.
                        try {
                            view!!.getUserPushConfig(memberShipRemindModel!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            // orEmpty turns a null server message into an empty string, because
                            // the view method takes a non-null String.
                            view!!.error(errorMessage.orEmpty())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            // errorCode is dropped and only msg reaches the view, with null
                            // becoming an empty string.
                            view!!.fail(msg.orEmpty())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }

    /**
     * Sends all settings in one request: the Int switches and the nullable customizeTime are
     * passed unchanged to MemberShipParamsSet. The reply model goes to setUserPushConfigSuccess.
     */
    fun setUserPushConfig(httpCycleContext: HttpCycleContext, isOpen: Int, openVoice: Int, openVibrate: Int, openShift: Int, openCustomize: Int, customizeTime: String?) {
        MemberShipApi.getInstance()
                .setUserPushConfig(MemberShipParamsSet.setUserPushConfig(httpCycleContext, isOpen, openVoice, openVibrate, openShift, openCustomize, customizeTime), object : OnResponseCallback2<MemberShipRemindModel>() {
                    override fun onSuccess(memberShipRemindModel: MemberShipRemindModel?) {
                        super.onSuccess(memberShipRemindModel)

                        try {
                            view!!.setUserPushConfigSuccess(memberShipRemindModel!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Errors are routed exactly as in getUserPushConfig, so the view cannot tell
                    // from error or fail alone which of the two requests produced them.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.error(errorMessage.orEmpty())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.fail(msg.orEmpty())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }
}
