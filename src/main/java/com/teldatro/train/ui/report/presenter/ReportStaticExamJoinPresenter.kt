/*
 * Builds filtered JSON requests for two exam participation reports, one by department and one by
 * listed users, and sends them through LiveApi wrapped by LiveParamSet.getAppReportParams. Both
 * methods fill a string-keyed map and serialize it with GsonUtils. A callback then reads the
 * response envelope, checking the isError flag before decoding the data payload. Every path ends
 * in exactly one view call with a boolean, and the payload is non-null only in the success branch.
 */
package com.teldatro.train.ui.report.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.TrainExamReport
import com.teldatro.model.train.TrainReportUserJoin
import com.teldatro.train.ui.report.view.ReportStaticExamJoinView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ReportStaticExamJoinPresenter : BaseMvpPresenter<ReportStaticExamJoinView>() {
    override fun initialize() {
    }

    /**
     * Requests department-level exam participation. startDate and endDate are always sent, while
     * depId and userStatus are added only when non-empty. For example, depId "" with userStatus []
     * gives a body holding just the two dates.
     */
    fun getAppPaperDepJoin(httpCycleContext: HttpCycleContext, startDate: String, endDate: String, depId: String, userStatus: MutableList<Int>) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["startDate"] = startDate
        params["endDate"] = endDate
        if (!TextUtils.isEmpty(depId)) {
            params["depId"] = depId
        }
        if (!ListUtils.isEmpty(userStatus)) {
            params["userStatus"] = userStatus
        }
        LiveApi.getInstance().getAppPaperDepJoin(LiveParamSet.getAppReportParams(
                httpCycleContext, GsonUtils.toJson(params)), object : OnResponseCallback<String?>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // optBoolean yields false when isError is missing or not a boolean, so
                            // an envelope without the flag takes the success branch. A body that
                            // is not a JSON object throws and lands in the catch.
                            val jsonObject = JSONObject(data)
                            val result: Boolean = jsonObject.optBoolean("isError")
                            if (!result) {
                                val optString = jsonObject.optString("data")
                                val result: TrainExamReport? =
                                    GsonUtils.fromJson(optString, object : TypeToken<TrainExamReport>() {}.type)

                                view?.getAppExamDepJoin(true, result)
                            } else {
                                view?.getAppExamDepJoin(false, null)
                            }
                        } catch (e: Exception) {
                            // Any exception from parsing the envelope or from GsonUtils is
                            // reported as a plain failure, so the view never sees the error
                            // details.
                            view?.getAppExamDepJoin(false, null)
                        }
                    }

                    // Failures reported through OnResponseCallback also reduce to a false flag
                    // with no payload. errorCode and msg reach only the superclass handler.
                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getAppExamDepJoin(false, null)
                    }
                }
        )
    }

    /**
     * Follows the same flow as the department request, but filters by user ids. These are sent
     * under the key userIdList and only when the list is non-empty, unlike getAppUserReport, which
     * uses userList.
     */
    fun getAppUserExamJoin(httpCycleContext: HttpCycleContext, startDate: String, endDate: String, userList: MutableList<Int>, userStatus: MutableList<Int>) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["startDate"] = startDate
        params["endDate"] = endDate
        if (!ListUtils.isEmpty(userList)) {
            params["userIdList"] = userList
        }
        if (!ListUtils.isEmpty(userStatus)) {
            params["userStatus"] = userStatus
        }

        LiveApi.getInstance().getAppUserExamJoin(LiveParamSet.getAppReportParams(httpCycleContext, GsonUtils.toJson(params)), object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val result: Boolean = jsonObject.optBoolean("isError")
                    if (!result) {
                        val optString = jsonObject.optString("data")
                        val result: TrainReportUserJoin? =
                            GsonUtils.fromJson(optString, object : TypeToken<TrainReportUserJoin>() {}.type)
                        view?.getAppExamUserJoin(true, result)
                    } else {
                        view?.getAppExamUserJoin(false, null)
                    }
                } catch (e: Exception) {
                    view?.getAppExamUserJoin(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAppExamUserJoin(false, null)
            }
        })
    }
}
