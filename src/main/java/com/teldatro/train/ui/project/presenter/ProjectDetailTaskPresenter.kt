/*
 * Sends the task-related requests of a project detail screen and reports each outcome to the
 * attached IProjectDetailTaskView. selectProjectTaskList fetches one page of tasks for a shift,
 * projectTaskClickStatus reports a tap on a task, and getExamCountStatus asks about the exam paper
 * behind a task. Each callback checks the isError flag first and unwraps nested JSON strings by
 * hand. Error replies, parse exceptions and network failures are all turned into the view's
 * failure form, so each request produces exactly one view call while a view is attached.
 */
package com.teldatro.train.ui.project.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.ProjectTask
import com.teldatro.train.ui.project.view.IProjectDetailTaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class ProjectDetailTaskPresenter : BaseMvpPresenter<IProjectDetailTaskView>() {


    override fun initialize() {

    }

    /**
     * pageNumber is sent as given; this presenter keeps no paging state of its own.
     */
    fun selectProjectTaskList(httpCycleContext: HttpCycleContext, shiftId: Int, pageNumber: Int) {
        LiveApi.getInstance().selectMyProjectTask(
            LiveParamSet.selectProjectTaskParam(httpCycleContext, shiftId, pageNumber),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataString = JSONObject(data).optString("data")
                            val infoString = JSONObject(dataString).optString("data")
                            // The task list is three JSON strings deep: data, then data again,
                            // then a content array that Gson maps to a list of ProjectTask.
                            val resultString = JSONObject(infoString).optString("content")
                            val projectTasks = GsonUtils.fromJson<List<ProjectTask>>(
                                resultString, object :
                                        TypeToken<List<ProjectTask?>?>() {}.type
                            )
                            view?.getProjectTask(projectTasks, true)
                        } else {
                            // Failures report an empty list rather than null, so the view receives
                            // a list on both paths.
                            view?.getProjectTask(emptyList(), false)
                        }
                    } catch (e: Exception) {
                        view?.getProjectTask(emptyList(), false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getProjectTask(emptyList(), false)
                }
            })
    }

    /**
     * 点击任务状态
     */
    fun projectTaskClickStatus(httpCycleContext: HttpCycleContext, task: ProjectTask) {
        LiveApi.getInstance().projectTaskClickStatus(
            LiveParamSet.projectTaskStatus(httpCycleContext, task.shiftId, task.taskId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val isError = JSONObject(data).optBoolean("isError")
                        // Unlike the other requests, the flag and the result text are read from
                        // the top level, and the result text is passed on for both success and
                        // error; only a parse exception or a network failure sends null.
                        val resultString = JSONObject(data).optString("result")
                        if (!isError) {
                            view?.projectTaskStatus(true, resultString, task)
                        } else {
                            view?.projectTaskStatus(false, resultString, task)
                        }
                    } catch (e: Exception) {
                        view?.projectTaskStatus(false, null, task)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.projectTaskStatus(false, null, task)
                }
            })
    }

    fun getExamCountStatus(httpCycleContext: HttpCycleContext, task: ProjectTask, param: ExamExtraParam) {
        // A task without a paperId sends -1 as the paper id.
        val paperId = task.paperId?.toInt() ?: -1
        LiveApi.getInstance().getExamCountStatus(LiveParamSet.getExamCountStatusParams(httpCycleContext, paperId, param),
            object : OnResponseCallback<String>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataString = JSONObject(data).optString("data")
                            val resultString = JSONObject(dataString).optString("data")
                            // optInt yields 0 when paperCount or examId is missing, so a success
                            // with absent fields reports 0 and 0; failures instead report a null
                            // count and examId -1.
                            val paperCount = JSONObject(resultString).optInt("paperCount")
                            val examId = JSONObject(resultString).optInt("examId")
                            view?.getExamCountStatus(paperCount, examId, task)
                        } else {
                            view?.getExamCountStatus(null, -1, task)
                        }
                    } catch (e: Exception) {
                        view?.getExamCountStatus(null, -1, task)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getExamCountStatus(null, -1, task)
                }
            })
    }
}
