/*
 * Fetches a curriculum training overview for a date range and hands the result to the attached
 * view. The request is built from the lifecycle context and the two dates. The response body is a
 * JSON envelope: its isError flag decides whether the data field is decoded into
 * TrainReportCurriculumOverview. The view gets one getAppTrainOverview call per response, with
 * true and the model on success and false with null otherwise.
 */
package com.teldatro.train.ui.report.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.TrainReportCurriculumOverview
import com.teldatro.train.ui.report.view.ReportCenterCurriculumView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ReportCenterCurriculumPresenter : BaseMvpPresenter<ReportCenterCurriculumView>() {

    override fun initialize() {}

    fun getAppTrainOverview(httpCycleContext: HttpCycleContext, startDate: String, endDate: String) {
        LiveApi.getInstance()
            .getAppTrainOverview(
                LiveParamSet.getAppOverViewParams(httpCycleContext, startDate, endDate),
                object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // optBoolean gives false when isError is missing, so an envelope
                            // without the flag counts as success. A body that is not valid JSON
                            // throws here and falls through to the catch below.
                            val isError = JSONObject(data).optBoolean("isError")
                            if (!isError) {
                                val responseData = JSONObject(data).optString("data")
                                val responseModel = GsonUtils.fromJson<TrainReportCurriculumOverview>(
                                    responseData,
                                    object : TypeToken<TrainReportCurriculumOverview?>() {}.type
                                )
                                view?.getAppTrainOverview(true, responseModel)
                            } else {
                                view?.getAppTrainOverview(false, null)
                            }
                        } catch (e: Exception) {
                            view?.getAppTrainOverview(false, null)
                        }
                    }

                    // The error code and message are not passed on, so the view cannot tell a
                    // transport failure from a server error or a parse failure.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getAppTrainOverview(false, null)
                    }
                })
    }
}
