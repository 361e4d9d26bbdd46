/*
 * Sends a face image URL to the membership API for checking and hands the result to the attached
 * add view. The view gets the list of integers on success, or one shared error callback whether
 * the server answered with an error code or the request failed outright. Each view call sits in a
 * try block, so a missing view (the !! throws) or an exception raised inside the view is caught,
 * reported through Bugly's CrashReport and printed instead of escaping into the HTTP callback.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistAddView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.tencent.bugly.crashreport.CrashReport

class BlacklistAddPresenter : BaseMvpPresenter<IBlacklistAddView?>() {

    /**
     * 验证人脸
     */
    fun checkFaceUrl(httpCycleContext: HttpCycleContext, faceUrl: String?) {
        MemberShipApi.getInstance().checkFaceUrl(
                MemberShipParamsSet.checkFaceUrl(httpCycleContext, faceUrl),
                object : OnResponseCallback2<List<Int>>() {
                    override fun onSuccess(list: List<Int>?) {
                        super.onSuccess(list)
                        try {
                            // A null list also throws at this !! and goes down the same reporting
                            // path, so the view is never handed null.
                            view!!.onFaceChecked(list!!)
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(e)
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        try {
                            view!!.onFaceCheckedError()
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(e)
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        try {
                            view!!.onFaceCheckedError()
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(e)
                            e.printStackTrace()
                        }

                    }
                }
        )
    }

    override fun initialize() {

    }
}
