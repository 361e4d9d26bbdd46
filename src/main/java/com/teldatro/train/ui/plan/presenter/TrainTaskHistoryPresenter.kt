/*
 * Fetches one page of history training tasks through LiveApi and hands the result to the attached
 * TrainPlanHistoryView. LiveParamSet builds the request from the caller's HttpCycleContext, page
 * number, page size and status filter. Every outcome, whether parsed, flagged as an error, thrown
 * or a network failure, ends in exactly one getHistoryInfo call.
 */
package com.teldatro.train.ui.plan.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.HistoryTrainBean
import com.teldatro.train.ui.plan.view.TrainPlanHistoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class TrainTaskHistoryPresenter : BaseMvpPresenter<TrainPlanHistoryView>() {


    fun getHistoryTrainTask(
        httpCycleContext: HttpCycleContext,
        pageNumber: Int,
        pageSize: Int,
        taskStatus: Int
    ) {
        LiveApi.getInstance().getHistoryTrainTask(
            LiveParamSet.getHistoryTrainTask(httpCycleContext, pageNumber, pageSize, taskStatus),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The response counts as usable unless isError is true; a missing isError
                        // reads as false.
                        if (!JSONObject(data).optBoolean("isError")) {
                            // The list sits three levels deep: data holds an object whose data
                            // field holds content. Any absent key yields an empty string, which
                            // the next JSONObject constructor rejects, so control drops into the
                            // catch.
                            val optString = JSONObject(data).optString("data")
                            val obj = JSONObject(optString).optString("data")
                            val content = JSONObject(obj).optString("content")
                            val historyTrainBeans = GsonUtils.fromJson<List<HistoryTrainBean>>(
                                content,
                                object : TypeToken<List<HistoryTrainBean?>?>() {}.type
                            )
                            view?.getHistoryInfo(historyTrainBeans, true)
                        } else {
                            view?.getHistoryInfo(emptyList(), false)
                        }
                    } catch (e: Exception) {
                        // Malformed or incomplete JSON, and any exception from GsonUtils, report
                        // an empty list with isSuccess false.
                        view?.getHistoryInfo(emptyList(), false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getHistoryInfo(emptyList(), false)
                }
            })
    }


    override fun initialize() {

    }
}
