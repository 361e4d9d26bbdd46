/*
 * Fetches the evaluation for a schedule and routes the reply to one of two view callbacks. A
 * parsed EvaluateBean goes to getEvaluate on success, and the server's message text goes to
 * getEvaluateFailStatus when the reply flags an error. Parse errors and failed requests use the
 * plain (null, false) form instead.
 */
package com.teldatro.train.ui.offline.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.EvaluateBean
import com.teldatro.train.ui.offline.view.IEvaluateActivityView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class IEvaluatePresenter : BaseMvpPresenter<IEvaluateActivityView>() {
    override fun initialize() {
    }

    fun watchEvaluate(httpCycleContext: HttpCycleContext, scheduleId: Int) {
        // The parameters carry only the schedule id, built by the two-argument getAuditResult.
        LiveApi.getInstance().getEvaluate(LiveParamSet.getAuditResult(httpCycleContext,scheduleId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            // Read before the branch, so it is taken even on success, where it
                            // goes unused; a missing result key gives an empty string, and that is
                            // what the view receives.
                            val msgModel=JSONObject(data).optString("result")
                            if (!isError) {
                                val j = JSONObject(data).optString("data")
                                val rj = JSONObject(j).optString("data")
                                val resultModel = GsonUtils.fromJson<EvaluateBean>(rj,
                                        object : TypeToken<EvaluateBean>() {

                                        }.type)
                                view?.getEvaluate(resultModel, resultModel != null)
                            } else {
                                //获取失败显示
                                view?.getEvaluateFailStatus(msgModel)
                            }
                        } catch (e: Exception) {
                            // Any exception here, including one thrown by the view, falls back to
                            // getEvaluate(null, false) rather than getEvaluateFailStatus, so no
                            // message reaches the view.
                            view?.getEvaluate(null, false)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getEvaluate(null, false)
                    }
                })
    }
}
