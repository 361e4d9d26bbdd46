/*
 * Gathers four training report requests for one view: a curriculum detail report built from a
 * query object, a paged course library listing, a department report and a per-user report. Each
 * method turns its inputs into a JSON body and sends it via LiveApi, wrapped by
 * LiveParamSet.getAppReportParams. A callback reads the response envelope, checking isError before
 * deserializing the data field with GsonUtils into the expected model. Each outcome reaches the
 * view through a single call with a success flag, and the payload is null on every failure path.
 * The class holds no fields, so the methods share no state and can be called in any order.
 */
package com.teldatro.train.ui.report.presenter

import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.model.train.TrainCurriculumDetailReportItem
import com.teldatro.model.train.TrainDepartmentReport
import com.teldatro.model.train.TrainDetailReportQuery
import com.teldatro.model.train.TrainUserReport
import com.teldatro.train.ui.report.view.ReportStaticView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ReportStaticPresenter : BaseMvpPresenter<ReportStaticView>() {
    override fun initialize() {

    }

    /**
     * The request body comes entirely from query.toRequestMap(), so which filters are sent is
     * decided by TrainDetailReportQuery, not by this method.
     */
    fun getTrainingDetailReport(httpCycleContext: HttpCycleContext, query: TrainDetailReportQuery) {
        LiveApi.getInstance().getTrainingDetailReport(LiveParamSet.getAppReportParams(
                httpCycleContext, GsonUtils.toJson(query.toRequestMap())), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val result: Boolean = jsonObject.optBoolean("isError")
                    if (!result) {
                        val optString = jsonObject.optString("data")
                        val result: List<TrainCurriculumDetailReportItem>? =
                            GsonUtils.fromJson(optString, object : TypeToken<List<TrainCurriculumDetailReportItem>>() {}.type)
                        // On success, a null list from GsonUtils is replaced with an empty one.
                        // The view therefore gets a non-null list whenever the flag is true, and
                        // null only on failure.
                        view?.getTrainingDetailReport(true, result ?: emptyList())
                    } else {
                        view?.getTrainingDetailReport(false, null)
                    }
                } catch (e: Exception) {
                    view?.getTrainingDetailReport(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getTrainingDetailReport(false, null)
            }
        })
    }

    /**
     * Unlike the other filters, fileTypeList is always included, even when empty, and
     * permissionType is fixed at 5 for every request. title and isShow are added only when
     * non-empty, and materialTypeId only when non-null. For example, title null, materialTypeId
     * null and isShow "" give a body with only pageSize, pageNumber, fileTypeList and
     * permissionType.
     */
    fun getResourceByPageForAdmin(httpCycleContext: HttpCycleContext, title: String?, pageNumber: Int, pageSize: Int, materialTypeId: Int?, isShow: String?, fileTypeList: MutableList<Int>) {

        val params: MutableMap<String?, Any?> = HashMap()
        if (!TextUtils.isEmpty(title)) {
            params["title"] = title
        }
        params["pageSize"] = pageSize
        params["pageNumber"] = pageNumber
        if (materialTypeId != null) {
            params["materialTypeId"] = materialTypeId
        }
        if (!TextUtils.isEmpty(isShow)) {
            params["isShow"] = isShow
        }
        params["fileTypeList"] = fileTypeList
        params["permissionType"] = 5

        LiveApi.getInstance().getResourceByPageForAdmin(LiveParamSet.getAppReportParams(
                httpCycleContext, GsonUtils.toJson(params)), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val result: Boolean = jsonObject.optBoolean("isError")
                    if (!result) {
                        val optString = jsonObject.optString("data")
                        val result: TrainCourseLibraryPage? =
                            GsonUtils.fromJson(optString, object : TypeToken<TrainCourseLibraryPage>() {}.type)
                        // The parsed page goes to the view's getCourseLibraryList callback, whose
                        // name differs from this request method.
                        view?.getCourseLibraryList(true, result)
                    } else {
                        view?.getCourseLibraryList(false, null)
                    }
                } catch (e: Exception) {
                    view?.getCourseLibraryList(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getCourseLibraryList(false, null)
            }
        })
    }

    /**
     * Uses the same filter rules as getAppPaperDepJoin: both dates are always sent, and depId and
     * userStatus only when non-empty.
     */
    fun getAppDepartmentReport(httpCycleContext: HttpCycleContext, startDate: String, endDate: String, depId: String, userStatus: MutableList<Int>) {

        val params: MutableMap<String?, Any?> = HashMap()
        params["startDate"] = startDate
        params["endDate"] = endDate
        if (!TextUtils.isEmpty(depId)) {
            params["depId"] = depId
        }
        if (!ListUtils.isEmpty(userStatus)) {
            params["userStatus"] = userStatus
        }

        LiveApi.getInstance().getAppDepartmentReport(LiveParamSet.getAppReportParams(httpCycleContext, GsonUtils.toJson(params)), object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    // optBoolean treats a missing or non-boolean isError as false, so such an
                    // envelope is parsed as a success.
                    val result: Boolean = jsonObject.optBoolean("isError")
                    if (!result) {
                        val optString = jsonObject.optString("data")
                        val result: TrainDepartmentReport? =
                            GsonUtils.fromJson<TrainDepartmentReport?>(optString, object : TypeToken<TrainDepartmentReport?>() {}.type)
                        view?.getAppTrainDepartmentReport(true, result)
                    } else {
                        view?.getAppTrainDepartmentReport(false, null)
                    }
                } catch (e: Exception) {
                    view?.getAppTrainDepartmentReport(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAppTrainDepartmentReport(false, null)
            }
        })

    }

    /**
     * Sends user ids under the key userList, only when the list is non-empty, while
     * getAppUserExamJoin uses userIdList for its list. Dates are always sent, and userStatus only
     * when non-empty.
     */
    fun getAppUserReport(httpCycleContext: HttpCycleContext, startDate: String, endDate: String, userList: MutableList<Int>, userStatus: MutableList<Int>) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["startDate"] = startDate
        params["endDate"] = endDate

        if (!ListUtils.isEmpty(userList)) {
            params["userList"] = userList
        }
        if (!ListUtils.isEmpty(userStatus)) {
            params["userStatus"] = userStatus
        }
        LiveApi.getInstance().getAppUserReport(LiveParamSet.getAppReportParams(httpCycleContext, GsonUtils.toJson(params)), object : OnResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    val result: Boolean = jsonObject.optBoolean("isError")
                    if (!result) {
                        val optString = jsonObject.optString("data")
                        val result: TrainUserReport? =
                            GsonUtils.fromJson(optString, object : TypeToken<TrainUserReport?>() {}.type)
                        view?.getAppTrainUserReport(true, result)
                    } else {
                        view?.getAppTrainUserReport(false, null)
                    }
                } catch (e: Exception) {
                    // Parse errors and a malformed envelope give the same false/null signal as a
                    // transport failure, so the view cannot tell them apart.
                    view?.getAppTrainUserReport(false, null)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getAppTrainUserReport(false, null)
            }
        })
    }
}
