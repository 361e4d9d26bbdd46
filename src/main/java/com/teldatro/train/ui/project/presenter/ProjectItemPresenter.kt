/*
 * Fetches data for the project detail base view of one shift: the project itself through
 * getProjectItemById and the completion notice through checkFinish. Both requests are built with
 * the same selectProjectItemParam for the shift but go to different LiveApi calls. Each callback
 * unwraps the reply's data field twice, maps the inner object with Gson and reports it with true.
 * An isError flag, a parse exception or a network failure reports null and false instead.
 */
package com.teldatro.train.ui.project.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.NoticeData
import com.teldatro.model.train.ProjectStudy
import com.teldatro.train.ui.project.view.IProjectDetailBaseView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class ProjectItemPresenter :BaseMvpPresenter<IProjectDetailBaseView>(){

    override fun initialize() {
    }

    fun getProjectItemById(httpCycleContext: HttpCycleContext, shiftId: Int){
        LiveApi.getInstance().selectMyProjectItem(LiveParamSet.selectProjectItemParam(httpCycleContext, shiftId),
        object : OnResponseCallback<String>(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val dataString = JSONObject(data).optString("data")
                        // The outer data field is itself a JSON string; the ProjectStudy object is
                        // in that string's own data field.
                        val infoString = JSONObject(dataString).optString("data")
                        val projectTasks = GsonUtils.fromJson<ProjectStudy>(
                            infoString, object :
                                    TypeToken<ProjectStudy?>() {}.type
                        )
                        // The view receives the parsed ProjectStudy with true; if no view is
                        // attached, the result is dropped.
                        view?.getProjectItem(projectTasks, true)
                    } else {
                        view?.getProjectItem(null, false)
                    }
                } catch (e: Exception) {
                    view?.getProjectItem(null, false)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getProjectItem(null, false)
            }

        })

    }

    /**
     * 检查项目结束
     */
    fun checkFinish(httpCycleContext: HttpCycleContext, shiftId: Int){
        // Reuses the project item parameters, so the finish check is keyed by shiftId alone.
        LiveApi.getInstance().checkFinish(LiveParamSet.selectProjectItemParam(httpCycleContext, shiftId),
            object : OnResponseCallback<String>(){
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataString = JSONObject(data).optString("data")
                            val infoString = JSONObject(dataString).optString("data")
                            val noticeData = GsonUtils.fromJson<NoticeData>(
                                infoString, object :
                                        TypeToken<NoticeData?>() {}.type
                            )
                            // The parsed NoticeData goes to getFinishData with true; the error and
                            // failure paths below send null and false, the same way
                            // getProjectItemById does.
                            view?.getFinishData(noticeData, true)
                        } else {
                            view?.getFinishData(null, false)
                        }
                    } catch (e: Exception) {
                        view?.getFinishData(null, false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getFinishData(null, false)
                }

            })

    }

}
