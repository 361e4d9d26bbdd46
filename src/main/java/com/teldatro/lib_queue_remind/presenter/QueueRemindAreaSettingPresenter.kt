/*
 * Presenter for the area setting screen that runs two independent network requests and hands each
 * outcome to the attached view. getSnapPic requests a snapshot through SignApi, and bodyNum calls
 * AiTraceApi with an image URL and an area. Both use the same callback shape: the parsed bean is
 * delivered on success, and null on onSuccessError or onFailure. The requests share no state, so
 * the caller decides their order.
 */
package com.teldatro.lib_queue_remind.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.ai.AiTraceApi
import com.teldatro.api.ai.AiTraceParamsSet
import com.teldatro.api.sign.SignApi
import com.teldatro.api.video.VideoParamsSet
import com.teldatro.lib_queue_remind.iview.IQueueRemindAreaSettingView
import com.teldatro.model.ai.aitrace.AiTraceNumBodyBean
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class QueueRemindAreaSettingPresenter : BaseMvpPresenter<IQueueRemindAreaSettingView>() {

    /**
     * Passes deviceId and positionId, nulls included, to VideoParamsSet.queueRemind as they are.
     * Each of the three callback paths ends in getSnapPicResult, so the view has one entry point
     * for every outcome.
     */
    fun getSnapPic(activity: Activity, httpCycleContext: HttpCycleContext, deviceId : String?, positionId : String?){
        SignApi.getInstance()
                .snapshot(VideoParamsSet.queueRemind(httpCycleContext, deviceId, positionId),
                        object : OnResponseCallback<ShakeCheckEntity>(activity) {
                            override fun onSuccess(shakeCheckEntity: ShakeCheckEntity?) {
                                // super runs before the view is notified, so whatever the base
                                // callback does with the response happens first.
                                super.onSuccess(shakeCheckEntity)
                                try {
                                    // view!! throws when no view is attached; the catch below
                                    // turns that, and any exception thrown by the view, into a
                                    // printed stack trace instead of letting it escape the
                                    // callback.
                                    view!!.getSnapPicResult(shakeCheckEntity)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // resultCode and errorMessage are not forwarded, so to the view this
                            // case looks the same as onFailure: a null result.
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    view!!.getSnapPicResult(null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // errorCode and msg are passed only to super; the view again gets just
                            // null.
                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    view!!.getSnapPicResult(null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        })
    }

    /**
     * Sends iamgeUrl and area, both non-null, to AiTraceParamsSet.bodyNum unchanged. Outcomes map
     * onto bodyNumResult in the same way that getSnapPic maps onto getSnapPicResult: the bean on
     * success, null on either error path.
     */
    fun bodyNum(activity: Activity, httpCycleContext: HttpCycleContext, iamgeUrl : String, area : String){
        AiTraceApi.getInstance()
                .bodyNum(AiTraceParamsSet.bodyNum(httpCycleContext, iamgeUrl, area),
                        object : OnResponseCallback<AiTraceNumBodyBean>(activity) {
                            override fun onSuccess(bean: AiTraceNumBodyBean?) {
                                super.onSuccess(bean)
                                try {
                                    // A successful response may still carry a null bean, which the
                                    // view cannot tell apart from an error.
                                    view!!.bodyNumResult(bean)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    view!!.bodyNumResult(null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    view!!.bodyNumResult(null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        })
    }

    /**
     * No setup is needed, because both requests take everything they use as arguments.
     */
    override fun initialize() {
    }
}
