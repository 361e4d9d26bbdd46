/*
 * Fetches the blacklist arrive-remind status from the membership API and passes it to the attached
 * view. Server-reported errors and failed requests share one error callback. Each view call is
 * wrapped in a try block that only prints exceptions, which also covers a detached view, since
 * view!! throws when none is attached.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistArriveRemindView
import com.teldatro.model.membership.BlackRemindModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistArriveRemindPresenter : BaseMvpPresenter<IBlacklistArriveRemindView>() {

    /**
     * 获取状态
     */
    fun getStatus(context: HttpCycleContext) {
        MemberShipApi
                .getInstance()
                .getStatus(
                        MemberShipParamsSet.getStatus(context),
                        object : OnResponseCallback2<BlackRemindModel>() {
                            override fun onSuccess(bean: BlackRemindModel?) {
                                super.onSuccess(bean)
                                try {
                                    // No !! is applied to the model, unlike the sibling
                                    // presenters, so a null body reaches getStatus unchanged.
                                    view!!.getStatus(bean)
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
                        }
                )
    }

    /**
     * No setup is needed; all work starts from getStatus calls.
     */
    override fun initialize() {

    }
}
