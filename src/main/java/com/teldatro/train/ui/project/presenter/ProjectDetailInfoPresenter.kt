/*
 * Loads the details of one project for a given project id and shift id and hands them to the
 * attached IProjectDetailInfoView. The reply is read as JSON with two nested data levels, and the
 * inner object is mapped to ProjectInfo with Gson.
 */
package com.teldatro.train.ui.project.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ProjectInfo
import com.teldatro.train.ui.project.view.IProjectDetailInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils

import org.json.JSONObject

class ProjectDetailInfoPresenter : BaseMvpPresenter<IProjectDetailInfoView>() {

    override fun initialize() {

    }

    fun getProjectInfo(httpCycleContext: HttpCycleContext, projectId: Int, shiftId: Int) {
        LiveApi.getInstance().selectMyProjectInfo(
            LiveParamSet.selectProjectInfoParam(httpCycleContext, projectId, shiftId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        // A reply flagged isError, any exception while parsing and a network
                        // failure all end the same way, with getProjectInfo(null, false); the safe
                        // call drops the result when no view is attached.
                        if (!JSONObject(data).optBoolean("isError")) {
                            val dataString = JSONObject(data).optString("data")
                            // The payload sits two levels deep: the outer data field is itself a
                            // JSON string, and its own data field holds the ProjectInfo object.
                            val infoString = JSONObject(dataString).optString("data")
                            val projectInfo = GsonUtils.fromJson<ProjectInfo>(infoString, object :
                                    TypeToken<ProjectInfo?>() {}.type
                            )
                            view?.getProjectInfo(projectInfo, true)
                        } else {
                            view?.getProjectInfo(null, false)
                        }
                    } catch (e: Exception) {
                        view?.getProjectInfo(null, false)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.getProjectInfo(null, false)
                }
            })
    }
}
