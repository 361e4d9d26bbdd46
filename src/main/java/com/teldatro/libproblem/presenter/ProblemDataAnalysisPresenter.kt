/*
 * Loads the statistics shown on a problem-rectification dashboard, one request per panel, and
 * hands each result to a matching method of IProblemDataAnalysisView. Every public method builds
 * its parameters with PromOperateParamSet.getDataOverview from the same start time, end time and
 * filter list, and first cancels any pending call for its own path. Overview and source
 * distribution fall back to an empty model on error, while the other panels report the error
 * message through view.onFailure. Three methods receive the raw response body as a String and
 * unwrap its JSON envelope themselves. The methods share no state beyond the view, so they can be
 * called in any order or all at once.
 */
package com.teldatro.libproblem.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.Gson
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.iview.IProblemDataAnalysisView
import com.teldatro.model.problem.ProblemCheckItem
import com.teldatro.model.problem.ProblemDataAnalysis
import com.teldatro.model.problem.ProblemDataSource
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemOverRect
import com.teldatro.model.problem.ProblemReformConsumeRank
import com.teldatro.model.problem.ProblemShopRank
import com.teldatro.model.problem.ProblemShopSummaryBean
import com.teldatro.model.problem.ProblemUserItem
import com.teldatro.model.problem.ProblemUserReformConsumeRank
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONObject

class ProblemDataAnalysisPresenter : BaseMvpPresenter<IProblemDataAnalysisView>() {

    /**
     * Nothing to set up; the presenter keeps no fields of its own.
     */
    override fun initialize() {}

    fun getDataOverview(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        // Each method cancels only its own path string before sending, so calls to different
        // methods do not cancel each other, but calling the same method twice in a row leaves only
        // the newer request.
        OkHttpRequest.cancelUrl("check-report/rectDashboard/statusDistribution")

        // The same parameter builder is used by all nine requests, so changing the time range or
        // filters affects every panel in the same way.
        PromOperateApi.getInstance().getDataOverview(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<ProblemDataAnalysis>() {
            override fun onSuccess(data: ProblemDataAnalysis?) {
                super.onSuccess(data)
                // The body is passed on as delivered; only the two error branches substitute an
                // empty model.
                view.getDataOverview(data!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-reported error is not shown as a message: the view receives an empty
                // ProblemDataAnalysis and redraws the panel as empty.
                view.getDataOverview(ProblemDataAnalysis())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // A transport failure takes the same path as a server error; errorCode and msg are
                // not passed to the view.
                view.getDataOverview(ProblemDataAnalysis())
            }
        })
    }

    fun getShopSummary(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/summary")

        // Uses the overview parameter builder, so the summary is filtered exactly like the other
        // panels.
        PromOperateApi.getInstance().getShopSummary(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<ProblemShopSummaryBean>() {
            override fun onSuccess(data: ProblemShopSummaryBean?) {
                super.onSuccess(data)
                view.getShopSummary(data!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Unlike the overview panel, errors keep the previous summary on screen and pass
                // the server message to the view.
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    fun getDataSource(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/sourceDistribution")

        PromOperateApi.getInstance().getDataSource(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<ProblemDataSource>() {
            override fun onSuccess(data: ProblemDataSource?) {
                super.onSuccess(data)
                view.getDataSource(data!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Same fallback as the overview: an empty ProblemDataSource clears the panel
                // instead of showing an error.
                view.getDataSource(ProblemDataSource())
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.getDataSource(ProblemDataSource())
            }
        })
    }

    fun getDataRectRankNum(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/deptRectNumRank")

        PromOperateApi.getInstance().getRectRankNum(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<List<ProblemShopRank>>() {
            override fun onSuccess(list: List<ProblemShopRank>?) {
                super.onSuccess(list)
                // The ranking list is passed on without sorting or trimming, so its order is the
                // order the server returns.
                view.getDataRectRankNum(list!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    fun getReformConsumeRank(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/deptReformConsumeRank")

        // The callback is typed String, so the envelope is parsed here rather than by the
        // callback.
        PromOperateApi.getInstance().getReformConsumeRank(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                // The body is expected to be a JSON object carrying an isError flag and a data
                // field.
                val jsonObject = JSONObject(s)

                // optBoolean returns false when isError is missing, so a body without that key
                // counts as success.
                if (!jsonObject.optBoolean("isError")) {
                    // optString yields the text "null" when data is JSON null, which goes to the
                    // empty model below; when data is missing it yields "", Gson returns null for
                    // that, and the Elvis operator below supplies the empty model.
                    if (jsonObject.optString("data") != "null") {
                        val gson = Gson()
                        val json = jsonObject.optString("data")
                        // The data value is turned back into a JSON string and then mapped onto
                        // the model class by Gson.
                        val rank = gson.fromJson(json, ProblemReformConsumeRank::class.java)

                        // Every successful response ends in exactly one view call, with an empty
                        // ProblemReformConsumeRank whenever nothing could be mapped.
                        view.getReformConsumeRank(rank ?: ProblemReformConsumeRank())
                    } else {
                        view.getReformConsumeRank(ProblemReformConsumeRank())
                    }
                } else {
                    // isError true also clears the panel rather than calling onFailure.
                    view.getReformConsumeRank(ProblemReformConsumeRank())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Only errors raised by the callback itself reach onFailure; an isError body
                // inside a successful response does not.
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    fun getUserReformConsumeRank(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/userReformConsumeRank")

        // Follows the same envelope handling as getReformConsumeRank, mapped onto
        // ProblemUserReformConsumeRank.
        PromOperateApi.getInstance().getUserReformConsumeRank(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val jsonObject = JSONObject(s)

                if (!jsonObject.optBoolean("isError")) {
                    // A data value of JSON null gives the text "null" and skips Gson; a missing
                    // data value reaches Gson as "" and is replaced by the empty model.
                    if (jsonObject.optString("data") != "null") {
                        val gson = Gson()
                        val json = jsonObject.optString("data")
                        val rank = gson.fromJson(json, ProblemUserReformConsumeRank::class.java)

                        view.getUserReformConsumeRank(rank ?: ProblemUserReformConsumeRank())
                    } else {
                        view.getUserReformConsumeRank(ProblemUserReformConsumeRank())
                    }
                } else {
                    // An error flag in the body produces an empty ranking, not an error message.
                    view.getUserReformConsumeRank(ProblemUserReformConsumeRank())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    fun getUserRectNumRank(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/userRectNumRank")

        // The list form of the callback lets the response be mapped straight to ProblemUserItem
        // entries.
        PromOperateApi.getInstance().getUserRectNumRank(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<List<ProblemUserItem>>() {
            override fun onSuccess(list: List<ProblemUserItem>?) {
                super.onSuccess(list)
                view.getUserRectNumRank(list!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    fun getCheckItemRank(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/itemRectNumRank")

        // Check-item ranking follows the same list pattern as the user and department rankings.
        PromOperateApi.getInstance().getCheckItemRank(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<List<ProblemCheckItem>>() {
            override fun onSuccess(list: List<ProblemCheckItem>?) {
                super.onSuccess(list)
                view.getCheckItemRank(list!!)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

    fun getDataOver48hRect(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?, allList: List<ProblemFilterResult>) {
        OkHttpRequest.cancelUrl("check-report/rectDashboard/rectCompleteNum")

        // Uses the same envelope parsing as the two consume rankings, mapped onto ProblemOverRect
        // and delivered through getDataOverRect.
        PromOperateApi.getInstance().getOver48hRect(PromOperateParamSet.getDataOverview(httpCycleContext, startTime, endTime, allList), object : OnResponseCallback<String>() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                val jsonObject = JSONObject(s)

                if (!jsonObject.optBoolean("isError")) {
                    if (jsonObject.optString("data") != "null") {
                        val gson = Gson()
                        val json = jsonObject.optString("data")
                        // When the data value is JSON null, "null" is caught one step earlier and
                        // Gson is never reached.
                        val rank = gson.fromJson(json, ProblemOverRect::class.java)

                        view.getDataOverRect(rank ?: ProblemOverRect())
                    } else {
                        view.getDataOverRect(ProblemOverRect())
                    }
                } else {
                    view.getDataOverRect(ProblemOverRect())
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Callback-level errors leave the current panel contents and show the message.
                view.onFailure(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view.onFailure(msg)
            }
        })
    }

}
