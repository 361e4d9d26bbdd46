/*
 * Loads the two choice lists, event types and team natures, and posts a new blacklist entry,
 * passing each outcome to the attached IBlacklistAddEditView. The methods keep no state, so they
 * can be started in any order. Each reports errors in its own way: event types signal failure with
 * a null list, team natures through a separate callback that carries a message, and posting
 * through a bare error callback. Every view call is wrapped in try/catch, so exceptions are
 * printed rather than passed on.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistAddEditView
import com.teldatro.model.membership.BlackListSelectTypeModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistAddEditPresenter : BaseMvpPresenter<IBlacklistAddEditView?>() {
    override fun initialize() {}
    /**
     * Failure comes back through the same onGetEventTypeList callback with null. The view must
     * therefore treat a null list as the error case, while success passes a non-null list.
     */
    fun getEventTypeList(httpCycleContext: HttpCycleContext) {
        MemberShipApi.getInstance().getEventTypeList(MemberShipParamsSet.getEventTypeList(httpCycleContext),object : OnResponseCallback2<List<BlackListSelectTypeModel>?>() {
            public override fun onSuccess(blacklistTeamNatureBeans: List<BlackListSelectTypeModel>?) {
                super.onSuccess(blacklistTeamNatureBeans)
                try {
                    // A null body throws inside the try, so in that case the view is not called at
                    // all, not even with null.
                    view!!.onGetEventTypeList(blacklistTeamNatureBeans!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // null marks the failure; the error message is discarded.
                    view!!.onGetEventTypeList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onGetEventTypeList(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Uses a dedicated error callback, which receives the message or an empty string when there is
     * none.
     */
    fun getTeamNatureList(context: HttpCycleContext) {
        MemberShipApi.getInstance().getTeamNatureList(MemberShipParamsSet.getTeamNatureList(context),object : OnResponseCallback2<List<BlackListSelectTypeModel>?>() {
            public override fun onSuccess(blackListSelectTypeModels: List<BlackListSelectTypeModel>?) {
                super.onSuccess(blackListSelectTypeModels)
                try {
                    view!!.onGetTeamNatureList(blackListSelectTypeModels!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.onGetTeamNatureListError(errorMessage ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onGetTeamNatureListError(msg ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Posts a new blacklist entry built from the face image URL, name, text, team type, blacklist
     * type and user image. Unlike the other methods, context may be null here, and it is passed
     * straight to the parameter builder.
     */
    fun postDetail(context: HttpCycleContext?, faceUrl: String?, personName: String?, text: String?, teamTypeId: String?, blacklistTypeId: String?, userImage: String?) {
        MemberShipApi.getInstance().addBlacklist(MemberShipParamsSet.addBlacklist(context, faceUrl, personName, text, teamTypeId, blacklistTypeId, userImage),object : OnResponseCallback2<Any?>() {
            public override fun onSuccess(`object`: Any?) {
                super.onSuccess(`object`)
                try {
                    // The reply body is ignored: any success result leads to onPostSuccess.
                    view!!.onPostSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Both error paths call onPostError without the result code or message, so the
                    // view cannot tell a server rejection from a network failure.
                    view!!.onPostError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            public override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.onPostError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
