/*
 * Sends three requests through LiveApi and reports each parsed result to the attached view. Each
 * success body is a JSON string: a top-level isError flag, plus a data field that holds another
 * JSON string, which is parsed again. Every result is delivered through getView()?, so nothing is
 * reported when no view is attached. Server errors, parse exceptions and network failures become
 * empty lists, zero counts or null values rather than exceptions. The three methods share no
 * state, so they can be called in any order.
 */
package com.teldatro.train.ui.mine.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.PlanTask
import com.teldatro.train.ui.mine.view.MainPlanStudyTaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class MainPlanStudyTaskPresenter : BaseMvpPresenter<MainPlanStudyTaskView>() {

    /**
     * Nothing to set up.
     */
    override fun initialize() {



    }


    /**
     * Sends the page request for the main task list. isSuccess is false only when onFailure fires.
     * An isError reply, or a body that cannot be parsed, still reports true with an empty list.
     */
    fun getMainTaskList(
        httpCycleContext: HttpCycleContext?,
        pageNumber: Int,
        pageSize: Int,
        taskTypeList: ArrayList<String>, statusList: ArrayList<String>
    ) {
        LiveApi.getInstance().getMainStudyPlanList(
            LiveParamSet.getMainTaskList(
                httpCycleContext,
                pageNumber,
                pageSize, taskTypeList, statusList
            ), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // The body is parsed again at each step. A null body or a missing data
                        // field makes one of these JSONObject constructors throw, and the catch
                        // below handles it.
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataObject = JSONObject(data).optString("data")
                            val contentObject = JSONObject(dataObject).optString("content")
                            // The content string is read by Gson as a list of PlanTask, using the
                            // TypeToken to keep the generic element type.
                            val mainTaskList: List<PlanTask> = GsonUtils.fromJson(
                                contentObject,
                                object : TypeToken<List<PlanTask>>() {}.getType()
                            )
                            // The safe call passes null on to the view if Gson yields no list.
                            getView()?.getPlanMainList(true, mainTaskList?.toMutableList())
                        } else {
                            getView()?.getPlanMainList(true, mutableListOf<PlanTask>())
                        }
                    } catch (e: java.lang.Exception) {
                        getView()?.getPlanMainList(true, mutableListOf<PlanTask>())
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getPlanMainList(false, mutableListOf<PlanTask>())

                }
            })
    }

    /**
     * Sends the expired-task request, which takes no paging arguments. Unlike getMainTaskList, an
     * isError reply or a parse failure reports false together with a count of 0.
     */
    fun getExpireTaskList(
        httpCycleContext: HttpCycleContext?,
        taskTypeList: ArrayList<String>, statusList: ArrayList<String>
    ) {
        LiveApi.getInstance().getExpireMainStudyPlanList(
            LiveParamSet.getExpireMainTaskList(
                httpCycleContext,
                taskTypeList, statusList
            ), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataObject = JSONObject(data).optString("data")
                            val contentObject = JSONObject(dataObject).optString("content")
                            // optInt gives 0 when totalCount is missing, so an answer without the
                            // field reads as zero expired tasks.
                            val totalCount = JSONObject(dataObject).optInt("totalCount")
                            val mainTaskList: List<PlanTask> = GsonUtils.fromJson(
                                contentObject,
                                object : TypeToken<List<PlanTask>>() {}.getType()
                            )

                            getView()?.getPLanOverTimeList(true, mainTaskList?.toMutableList(), totalCount)
                        } else {
                            getView()?.getPLanOverTimeList(
                                false,
                                mutableListOf<PlanTask>(), 0
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        getView()?.getPLanOverTimeList(false, mutableListOf<PlanTask>(), 0)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getPLanOverTimeList(false, mutableListOf<PlanTask>(), 0)
                }
            })
    }

    /**
     * Sends the exam count request for one paper. paperId comes back in every outcome, so the view
     * can tell which paper a reply belongs to. Any failure reports a null paperCount and an examId
     * of -1.
     */
    fun getExamCountStatus(httpCycleContext: HttpCycleContext, paperId: Int, param: ExamExtraParam) {
        LiveApi.getInstance().getExamCountStatus(
            LiveParamSet.getExamCountStatusParams(
                httpCycleContext,
                paperId, param
            ), object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // data!! throws NullPointerException on a null body. That exception is
                        // caught below and reported as a failure.
                        if (!JSONObject(data!!).optBoolean("isError")) {
                            val dataObject = JSONObject(data).optString("data")
                            // The summary sits one level deeper, in a second data field inside the
                            // outer data object.
                            val summaryObject = JSONObject(dataObject).optString("data")
                            // paperCount and examId both read as 0 when absent, not as the -1 used
                            // for failures.
                            val paperCount = JSONObject(summaryObject).optInt("paperCount")
                            val examId = JSONObject(summaryObject).optInt("examId")
                            getView()?.getExamCountStatus(paperCount,examId,paperId)
                        } else {
                            getView()?.getExamCountStatus(null,-1,paperId)
                        }
                    } catch (e: java.lang.Exception) {
                        getView()?.getExamCountStatus(null,-1,paperId)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getExamCountStatus(null,-1,paperId)
                }
            })
    }

}
