/*
 * Loads attendance statistics for a user list, and the totals header shown with it, each through
 * SignApi with the same three-state reporting to IAttendanceStatisticsView. A request reports 0
 * from onStart, 1 with the parsed entity from onSuccess, and 2 with null from either
 * onSuccessError or onFailure. Error codes and messages are not forwarded. The two requests are
 * independent: each has its own callback object and its own view method, so they can be issued in
 * any order. Every view call sits in a try block that prints and swallows exceptions, so a view
 * error does not reach the network callback.
 */
package com.teldatro.lib_sign.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.sign.SignApi
import com.teldatro.lib_sign.view.IAttendanceStatisticsView
import com.teldatro.model.sign.AttendanceStatisticsEntity
import com.teldatro.model.sign.AttendanceStatisticsHeadEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AttendanceStatisticsPresenter : BaseMvpPresenter<IAttendanceStatisticsView>() {
    override fun initialize() {

    }

    /**
     * params is passed through unchanged; the caller builds the query, and this method only maps
     * callback outcomes to status codes.
     */
    fun doGetUserAttendancesRequest(params: OkHttpRequestParams) {
        SignApi.getInstance().doGetUserAttendancesRequest(
            params,
            object : OnResponseCallback<AttendanceStatisticsEntity?>() {
                override fun onStart() {
                    super.onStart()
                    try {
                        // Status 0 arrives before any response, so the view can mark the list as
                        // pending.
                        view?.doGetUserAttendancesResult(0, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(result: AttendanceStatisticsEntity?) {
                    super.onSuccess(result)
                    try {
                        view?.doGetUserAttendancesResult(1, result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A response the server marks as an error is handled like a network failure:
                // status 2 with a null entity, and resultCode and errorMessage are dropped.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.doGetUserAttendancesResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Network failures end in the same status 2 as server errors, so the view has a
                // single failure state for both.
                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.doGetUserAttendancesResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Follows the same 0, 1, 2 sequence as the list request but for the summary header entity,
     * reported through a separate view method so the two results never mix.
     */
    fun doGetTotalUserAttendancesStatusRequest(params: OkHttpRequestParams) {
        SignApi.getInstance().doGetTotalUserAttendancesStatusRequest(
            params,
            object : OnResponseCallback<AttendanceStatisticsHeadEntity?>() {
                override fun onStart() {
                    super.onStart()
                    try {
                        view?.doGetTotalUserAttendancesStatusResult(0, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(result: AttendanceStatisticsHeadEntity?) {
                    super.onSuccess(result)
                    try {
                        // result may be null even on success, because the callback type allows it,
                        // so the view must handle a status of 1 with a null header.
                        view?.doGetTotalUserAttendancesStatusResult(1, result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.doGetTotalUserAttendancesStatusResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view!!.doGetTotalUserAttendancesStatusResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

}
