/*
 * Loads event type choices, and submits a description with its type and image for one person. Each
 * result is reported to the attached IBlacklistAddBadEventView. The two methods share no state and
 * can be called in any order. Each view call is wrapped so that a missing view or a thrown
 * exception is printed, not passed back into the network callback.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistAddBadEventView
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistAddBadEventPresenter : BaseMvpPresenter<IBlacklistAddBadEventView?>() {
    override fun initialize() {}
    /**
     * On any failure the view gets onGetEventTypeListError with no arguments, so the server's
     * result code and message are not passed on.
     */
    fun getEventTypeList(httpCycleContext: HttpCycleContext) {
        MemberShipApi.getInstance().getEventTypeList(MemberShipParamsSet.getEventTypeList(httpCycleContext),object : OnResponseCallback2<List<BlackListSelectTypeModel>?>() {
            public override fun onSuccess(blacklistTeamNatureBeans: List<BlackListSelectTypeModel>?) {
                super.onSuccess(blacklistTeamNatureBeans)
                try {
                    // The list is forced non-null: a null body throws inside the try, and the view
                    // then hears neither success nor error.
                    view!!.onGetEventTypeList(blacklistTeamNatureBeans!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.onGetEventTypeListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onGetEventTypeListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sends the description with the chosen blacklist type id and image for personInfoId. The
     * reply body is never read, so any successful response counts as saved.
     */
    fun addDescribe(cycleContext: HttpCycleContext, personInfoId: Int?, blacklistTypeId: String?, describe: String?, userImage: String?) {
        MemberShipApi.getInstance().addDescribe(MemberShipParamsSet.addDescribe(cycleContext, personInfoId, blacklistTypeId, describe, userImage),object : OnResponseCallback2<Any?>() {
            public override fun onSuccess(`object`: Any?) {
                super.onSuccess(`object`)
                try {
                    view!!.onAddDescribe()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // As with the event type list, both error paths drop the code and message and
                    // call a bare error callback.
                    view!!.onAddDescribeError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onAddDescribeError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
