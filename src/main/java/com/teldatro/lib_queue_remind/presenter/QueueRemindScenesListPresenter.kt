/*
 * Presenter for the scenes list screen that fetches the cashier scenes of a department and passes
 * the list to the view. On success the list is delivered as parsed, and it may itself be null.
 * Server errors and transport failures both deliver null, so the view cannot tell them apart from
 * a null success. No state is kept between calls.
 */
package com.teldatro.lib_queue_remind.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ai.AiTraceApi
import com.teldatro.api.ai.AiTraceParamsSet
import com.teldatro.lib_queue_remind.iview.IQueueRemindScenesListView
import com.teldatro.model.ai.aitrace.AiCashierSceneBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class QueueRemindScenesListPresenter : BaseMvpPresenter<IQueueRemindScenesListView>() {
    override fun initialize() {
    }

    /**
     * deptId may be null and is handed to AiTraceParamsSet.getCashierScene unchanged. Unlike the
     * history request, this request needs no cached user.
     */
    fun getScenes(activity: Activity, httpCycleContext: HttpCycleContext, deptId: String?){
        AiTraceApi.getInstance()
                .getCashierScene(AiTraceParamsSet.getCashierScene(httpCycleContext, deptId),
                        object : OnResponseCallback2<List<AiCashierSceneBean>>() {
                            // The callback's type argument is a non-null List, yet onSuccess
                            // accepts a nullable list, so null can still reach the view on this
                            // path.
                            override fun onSuccess( aiCashierSceneBeans : List<AiCashierSceneBean>?) {
                                super.onSuccess(aiCashierSceneBeans)
                                try {
                                    // The catch covers both a missing view from view!! and
                                    // anything thrown inside getScenesResult; neither escapes the
                                    // callback.
                                    view!!.getScenesResult(aiCashierSceneBeans)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    // resultCode and errorMessage go only to super; the view
                                    // receives just null.
                                    view!!.getScenesResult(null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    // The same applies on transport failure: errorCode and msg
                                    // stay with super, and the view gets null.
                                    view!!.getScenesResult(null)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        })
    }
}
