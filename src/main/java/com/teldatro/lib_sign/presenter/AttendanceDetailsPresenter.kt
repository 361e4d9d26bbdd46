/*
 * Loads a shift's sign-in details and confirms a work record, relaying each network outcome to
 * IAttendanceDetailsView as an integer status. doGetShiftSignShowRequest reports 0 when the
 * request starts and 1 with the AttendaceDetailsEntity on success. It reports 2 with null when the
 * server marks an error or the request fails. confirmWork reports 1 with the raw result string or
 * 2 with the error message. Each callback calls its super method first and then calls the view
 * inside a try block, so an exception in the view is printed and does not propagate back into the
 * callback.
 */
package com.teldatro.lib_sign.presenter

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.sign.SignApi
import com.teldatro.api.sign.SignApplyApi
import com.teldatro.lib_sign.view.IAttendanceDetailsView
import com.teldatro.model.sign.AttendaceDetailsEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class AttendanceDetailsPresenter: BaseMvpPresenter<IAttendanceDetailsView>() {
    override fun initialize() {

    }


    fun doGetShiftSignShowRequest(params: OkHttpRequestParams) {
        SignApi.getInstance().doGetShiftSignShowRequest(
            params,
            object : OnResponseCallback2<AttendaceDetailsEntity?>() {
                override fun onStart() {
                    super.onStart()
                    try {
                        // Status 0 is sent before any response arrives, which lets the view tell a
                        // pending request from a finished one.
                        view?.doGetShiftSignShowResult(0, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(entity: AttendaceDetailsEntity?) {
                    super.onSuccess(entity)
                    try {
                        view?.doGetShiftSignShowResult(1, entity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Server-reported errors and transport failures both become status 2 with no
                // message, so the view cannot tell them apart.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        view?.doGetShiftSignShowResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.doGetShiftSignShowResult(2, null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

    }

    /**
     * There is no onStart override here, so this call never produces a status 0.
     */
    fun confirmWork(params: OkHttpRequestParams) {
        SignApplyApi.getInstance().confirmWorkRecord(params, object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    view?.confirmWorkResult(1, result)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    // Unlike the details request, the error text is passed on, so the view can
                    // show why the confirmation was rejected.
                    view?.confirmWorkResult(2, errorMessage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.confirmWorkResult(2, msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
