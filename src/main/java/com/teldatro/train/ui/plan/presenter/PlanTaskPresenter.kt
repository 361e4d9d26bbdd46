/*
 * Backs a plan's task screen with three requests: the task list, an exam's count status, and
 * resetting learners to relearn. Each handler checks the top-level isError flag. The first two
 * then unwrap a "data" value whose own "data" field holds the payload. Success, error, parse
 * exception and transport failure all reach the view once through a null-checked call. The task
 * list uses OnResponseCallback2, while the other two requests use OnResponseCallback.
 */
package com.teldatro.train.ui.plan.presenter

import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.TrainTaskDetail
import com.teldatro.train.ui.plan.view.TrainPlanTaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class PlanTaskPresenter : BaseMvpPresenter<TrainPlanTaskView>() {

    override fun initialize() {

    }

    /**
     * Delivers a TrainTaskDetail with true, or null with false on any failure.
     */
    fun getPlanTaskList(httpCycleContext: HttpCycleContext, planId: Int) {

        LiveApi.getInstance().getPlanTaskList(LiveParamSet.getPlanTaskParams(httpCycleContext, planId), object : OnResponseCallback2<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        val data = JSONObject(result).optString("data")
                        val detail = JSONObject(data).optString("data")
                        // The payload sits two levels down, e.g.
                        // {"isError":false,"data":{"data":{...}}}, and the inner object is what
                        // Gson maps.
                        val jsonData = GsonUtils.fromJson<TrainTaskDetail>(detail, object : TypeToken<TrainTaskDetail>() {

                        }.type)
                        view?.getTaskList(jsonData, true)
                    } else {
                        view?.getTaskList(null, false)
                    }
                } catch (err: Exception) {
                    view?.getTaskList(null, false)

                }

            }

            override fun onFailure(state: Int, content: String?) {
                super.onFailure(state, content)
                view?.getTaskList(null, false)

            }
        })
    }


    /**
     * 获取当前任务状态
     * @param httpCycleContext
     * @param paperId
     * @param param
     */
    fun getExamCountStatus(httpCycleContext: HttpCycleContext, paperId: Int, param: ExamExtraParam) {

        // paperId and param.sourceTaskId are echoed back on every outcome, so the view can tell
        // which task the answer belongs to.
        LiveApi.getInstance().getExamCountStatus(LiveParamSet.getExamCountStatusParams(httpCycleContext, paperId, param), object : OnResponseCallback<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    if (!JSONObject(result).optBoolean("isError")) {
                        val data = JSONObject(result).optString("data")
                        val jsonData = JSONObject(data).optString("data")
                        // optInt gives 0 for missing keys. Example: an inner
                        // {"paperCount":2,"examId":17} reaches the view as (2, 17, paperId,
                        // sourceTaskId).
                        val paperCount = JSONObject(jsonData).optInt("paperCount")
                        val examId = JSONObject(jsonData).optInt("examId")
                        view?.getExamCountStatus(paperCount, examId,paperId,param.sourceTaskId)
                    } else {
                        // An error body passes paperCount null and examId -1, the same values the
                        // catch and transport-failure paths send.
                        view?.getExamCountStatus(null, -1,paperId,param.sourceTaskId)
                    }
                } catch (err: Exception) {
                    view?.getExamCountStatus(null, -1,paperId,param.sourceTaskId)

                }

            }

            override fun onFailure(state: Int, content: String?) {
                super.onFailure(state, content)
                view?.getExamCountStatus(null, -1,paperId,param.sourceTaskId)

            }
        })
    }


    /**
     * 更新学员学习状态为重新学习
     * @param httpCycleContext
     * @param jsonArray
     */
    fun updateRelearnStatus(httpCycleContext: HttpCycleContext, jsonArray: JSONArray) {

        // Only isError is inspected; any data in the response is ignored and the outcome reaches
        // the view as a single boolean.
        LiveApi.getInstance().updaterRelearnStatus(LiveParamSet.updateRelearnStatus(httpCycleContext,jsonArray), object : OnResponseCallback<String>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                try {
                    // A body lacking isError counts as success, since optBoolean defaults to
                    // false.
                    if (!JSONObject(result).optBoolean("isError")) {
                        view?.updateRelearnStatus(true)
                    } else {
                        view?.updateRelearnStatus(false)
                    }
                } catch (err: Exception) {
                    // An unparseable or null body reports false rather than propagating the
                    // exception.
                    view?.updateRelearnStatus(false)
                }

            }

            override fun onFailure(state: Int, content: String?) {
                super.onFailure(state, content)
                view?.updateRelearnStatus(false)

            }
        })
    }
}
