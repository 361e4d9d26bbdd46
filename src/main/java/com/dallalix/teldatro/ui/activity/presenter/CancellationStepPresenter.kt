/*
 * Drives account cancellation through three independent requests: fetch the user's existing
 * cancellation record, fetch the selectable reasons, and submit a cancellation with a chosen
 * reason. Each response body is parsed as JSON, and an absent isError reads as false, so only an
 * explicit true counts as failure. A parse exception, a server error through onSuccessError or a
 * transport failure through onFailure each end in one call to the matching view method. view is
 * nullable and the call is skipped when it is null.
 */
package com.dallalix.teldatro.ui.activity.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.reflect.TypeToken
import com.dallalix.teldatro.model.CancelRecord
import com.dallalix.teldatro.ui.activity.iview.ICancellationStepView
import com.teldatro.api.OkHttpRequest
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import org.json.JSONObject

class CancellationStepPresenter : BaseMvpPresenter<ICancellationStepView>() {

    /**
     * The outcome reaches getStatusInfo in three forms: a parsed record with false, null with true
     * when data is JSON null, and null with false for any error. For example
     * {"isError":false,"data":null} yields (null, true).
     */
    fun getCancelRecord(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpRequest.get("/teldatro-privilege/user/getUserCancelRecord", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // JSONObject throws on a null or malformed body; the catch below turns that
                    // into a plain failure.
                    val isError = JSONObject(data).optBoolean("isError")
                    if (!isError) {
                        // optString renders a JSON null as the text "null", which is why the check
                        // below compares against that string; a missing data key gives an empty
                        // string and is not treated as no record.
                        val data = JSONObject(data).optString("data")
                        if (data != "null") {
                            val record = GsonUtils.fromJson<CancelRecord>(
                                data,
                                object : TypeToken<CancelRecord>() {

                                }.type
                            )
                            view?.getStatusInfo(record, false)
                        } else {
                            // 没有注销记录
                            view?.getStatusInfo(null, true)
                        }
                    } else {
                        view?.getStatusInfo(null, false)
                    }
                } catch (e: Exception) {
                    view?.getStatusInfo(null, false)
                }

            }

            // Server-reported errors arrive here instead of onSuccess and are shown as a general
            // failure, not as "no record".
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getStatusInfo(null, false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getStatusInfo(null, false)
            }
        })
    }

    /**
     * Success passes the data array parsed as strings with true; each failure path passes an empty
     * list with false rather than null.
     */
    fun getCancelReasonList(httpCycleContext: HttpCycleContext) {
        val params = OkHttpRequestParams(httpCycleContext)
        OkHttpRequest.get("/teldatro-privilege/user/getCancelReasonList", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val isError = JSONObject(data).optBoolean("isError")
                    if (!isError) {
                        val reasonsJson = JSONObject(data).optString("data")
                        val reasons = GsonUtils.fromJson<List<String>>(
                            reasonsJson,
                            object : TypeToken<List<String>>() {

                            }.type
                        )
                        view?.getReasonList(true, reasons)
                    } else {
                        view?.getReasonList(false, emptyList<String>())
                    }
                } catch (e: Exception) {
                    view?.getReasonList(false, emptyList<String>())
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getReasonList(false, emptyList<String>())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getReasonList(false, emptyList<String>())
            }
        })
    }

    /**
     * Posts the cached user id, converted to Int so it serializes as a JSON number, and the
     * reason, e.g. {"userId":42,"cancelReason":"..."}; only a parsed response whose isError is not
     * true reports success.
     */
    fun applyCancellation(httpCycleContext: HttpCycleContext, cancelReason: String) {
        val params = OkHttpRequestParams(httpCycleContext)

        val map = HashMap<String, Any>()
        map["userId"] = LoginUtils.getCachedUserId().toInt()
        map["cancelReason"] = cancelReason

        params.applicationStringJson(GsonUtils.toJson(map))

        OkHttpRequest.post("/teldatro-privilege/user/cancelUser", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val isError = JSONObject(data).optBoolean("isError")
                    if (!isError) {
                        view?.applyResult(true)
                    } else {
                        view?.applyResult(false)
                    }
                } catch (e: Exception) {
                    view?.applyResult(false)
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.applyResult(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.applyResult(false)
            }
        })
    }

    /**
     * Nothing to set up; each request is started explicitly by the caller.
     */
    override fun initialize() {

    }
}
