/*
 * Loads two exam reports for a date range, an exam overview and a score distribution, and passes
 * each to the attached view. The two requests are independent. Each is started by its own method,
 * sends the same date-range parameters and reports back through its own view callback, so they can
 * be in flight together and finish in any order. Each response is a JSON envelope, and its data
 * field is decoded into the matching model unless the isError flag is true.
 */
package com.teldatro.train.ui.report.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ExamDistributeModel
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.train.ui.report.view.ReportCenterExaminationView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ReportCenterExaminationPresenter : BaseMvpPresenter<ReportCenterExaminationView>() {

    override fun initialize() {}

    fun getAppExamOverview(httpCycleContext: HttpCycleContext, startDate: String, endDate: String) {
        LiveApi.getInstance()
            .getAppExamOverview(
                LiveParamSet.getAppOverViewParams(httpCycleContext, startDate, endDate),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // A missing isError reads as false, so only an explicit true takes the
                            // error branch.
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
                            view?.getAppExamOverview(false, null)
                        }
                    }

                    // A transport failure reaches the view as false with null; errorCode and msg
                    // go no further.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getAppExamOverview(false, null)
                    }
                })
    }

    /**
     * Follows the same flow as getAppExamOverview, but decodes the data field into
     * ExamDistributeModel and reports through getAppExamDistribute.
     */
    fun getAppExamDistribute(httpCycleContext: HttpCycleContext, startDate: String, endDate: String) {
        LiveApi.getInstance()
            .getAppExamDistribute(
                LiveParamSet.getAppOverViewParams(httpCycleContext, startDate, endDate),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val responseData = JSONObject(data).optString("data")
                                val responseModel = GsonUtils.fromJson<ExamDistributeModel>(
                                    responseData,
                                    object : TypeToken<ExamDistributeModel?>() {}.type
                                )
                                // view is read when the response arrives, not when the request
                                // starts; if it is null at that moment, the result is dropped.
                                view?.getAppExamDistribute(true, responseModel)
                            } else {
                                view?.getAppExamDistribute(false, null)
                            }
                        } catch (e: Exception) {
                            view?.getAppExamDistribute(false, null)
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getAppExamDistribute(false, null)
                    }
                })
    }
}
