/*
 * Serves a PostMapDetailTaskView with two independent requests through LiveApi: the task data of
 * one map, decoded into a MapTaskMain, and an exam-count check for one paper. Both use the same
 * envelope of an isError flag and a doubly nested data, and neither keeps state between calls. The
 * task request reports null on failure. The exam request reports a null status with examId -1 on
 * failure, and on every path it passes back the caller's paperId and param.sourceTaskId, so the
 * view can match each reply to the paper and task it asked about.
 */
package com.teldatro.train.ui.map.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.MapTaskMain
import com.teldatro.train.ui.map.iview.PostMapDetailTaskView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class IPostMapTaskListPresenter : BaseMvpPresenter<PostMapDetailTaskView>() {
    override fun initialize() {

    }

    /**
     * Requests the task data for map id. The inner data text is decoded with Gson into one
     * MapTaskMain. A true isError, a parse exception or a transport failure each report null.
     */
    fun getCerDetail(httpCycleContext: HttpCycleContext, id: Int) {
        LiveApi.getInstance().getMapCertificateTaskList(
            LiveParamSet.getMapTaskListParam(httpCycleContext, id),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        if (!optBoolean) {
                            val result = JSONObject(data).optString("data")
                            val resultData = JSONObject(result).optString("data")
                            val list = GsonUtils.fromJson<MapTaskMain>(
                                resultData,
                                object :
                                    TypeToken<MapTaskMain>() {}.type
                            )
                            view?.getCerDetail(list)
                        } else {
                            view?.getCerDetail(null)
                        }
                    } catch (e: Exception) {
                        view?.getCerDetail(null)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getCerDetail(null)
                }
            })
    }

    /**
     * 获取考试状态
     */
    fun getExamCountStatus(httpCycleContext: HttpCycleContext, paperId: Int, param: ExamExtraParam) {
        // Request parameters combine paperId with the extra fields carried in param, while the
        // callback closes over both so they can be returned with the result.
        LiveApi.getInstance().getExamCountStatus(
            LiveParamSet.getExamCountStatusParams(
                httpCycleContext,
                paperId,param
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val optBoolean = JSONObject(data).optBoolean("isError")
                        if (!optBoolean) {
                            val result = JSONObject(data).optString("data")
                            val resultData = JSONObject(result).optString("data")
                            // paperCount and examId are read from the same inner object, and each
                            // becomes 0 if missing. For
                            // {"data":{"data":{"paperCount":2,"examId":15}}}, the view receives 2
                            // and 15.
                            val paperCount = JSONObject(resultData).optInt("paperCount")
                            val examId = JSONObject(resultData).optInt("examId")
                            // sourceTaskId fills the view's mapTaskId argument.
                            view?.getExamCountStatus(paperCount,examId,paperId,param.sourceTaskId)
                        } else {
                            // On failure the status is null rather than 0, so a view can tell a
                            // failed check from a zero count.
                            view?.getExamCountStatus(null,-1,paperId,param.sourceTaskId)
                        }
                    } catch (e: Exception) {
                        view?.getExamCountStatus(null,-1,paperId,param.sourceTaskId)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getExamCountStatus(null,-1,paperId,param.sourceTaskId)
                }
            })
    }
}
