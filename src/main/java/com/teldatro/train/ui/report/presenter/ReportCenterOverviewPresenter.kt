/*
 * Loads the two summaries for one date range: study and exam. Each method fires its own request
 * with the same date parameters and answers through its own view callback, so the view must handle
 * the two results separately and in either order. Both parse the response the same way. They read
 * the JSON envelope for isError, and unless it is true they decode the data field with Gson into
 * TrainOverview or TrainOverviewExam.
 */
package com.teldatro.train.ui.report.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.TrainOverview
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.train.ui.report.view.ReportCenterOverviewView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ReportCenterOverviewPresenter : BaseMvpPresenter<ReportCenterOverviewView>() {

    override fun initialize() {}

    fun getAppStudyOverview(httpCycleContext: HttpCycleContext, startDate: String, endDate: String) {
        LiveApi.getInstance()
            .getAppStudyOverview(
                LiveParamSet.getAppOverViewParams(httpCycleContext, startDate, endDate),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // The body is parsed here and again below to read data. Invalid JSON
                            // throws on this first parse, so control goes straight to the catch.
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val responseData = JSONObject(data).optString("data")
                                val responseModel = GsonUtils.fromJson<TrainOverview>(
                                    responseData,
                                    object : TypeToken<TrainOverview?>() {}.type
                                )
                                // Success is reported only after both parses and the Gson decode
                                // finish without throwing.
                                view?.getAppStudyOverview(true, responseModel)
                            } else {
                                view?.getAppStudyOverview(false, null)
                            }
                        } catch (e: Exception) {
                            view?.getAppStudyOverview(false, null)
                        }
                    }

                    // Failures reported by the request layer end up in the same false-with-null
                    // result as an isError response.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getAppStudyOverview(false, null)
                    }
                })
    }

    /**
     * Independent of getAppStudyOverview: neither call waits for the other, and their callbacks
     * may come back in either order.
     */
    fun getAppExamOverview(httpCycleContext: HttpCycleContext, startDate: String, endDate: String) {
        LiveApi.getInstance()
            .getAppExamOverview(
                LiveParamSet.getAppOverViewParams(httpCycleContext, startDate, endDate),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val responseData = JSONObject(data).optString("data")
                                val responseModel = GsonUtils.fromJson<TrainOverviewExam>(
                                    responseData,
                                    object : TypeToken<TrainOverviewExam?>() {}.type
                                )
                                view?.getAppExamOverview(true, responseModel)
                            } else {
                                view?.getAppExamOverview(false, null)
                            }
                        } catch (e: Exception) {
                            // Parsing or decoding exceptions map to the same false-with-null
                            // result as a server-side error.
                            view?.getAppExamOverview(false, null)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getAppExamOverview(false, null)
                    }
                })
    }
}
