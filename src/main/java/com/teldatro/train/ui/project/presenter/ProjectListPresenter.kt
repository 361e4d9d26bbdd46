/*
 * Fetches one page of projects filtered by status through the live API, parses the nested JSON
 * reply into ProjectStudy items, and passes them to the attached view through getProject. Every
 * outcome ends in exactly one getProject call: the parsed list with true, or an empty list with
 * false.
 */
package com.teldatro.train.ui.project.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.ProjectStudy
import com.teldatro.train.ui.project.view.IProjectListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import org.json.JSONObject

class ProjectListPresenter : BaseMvpPresenter<IProjectListView>() {
    override fun initialize() {}

    //我的项目列表
    fun selectProjectList(httpCycleContext: HttpCycleContext, status: Int, pageNumber: Int, pageSize: Int) {
        LiveApi.getInstance().selectMyProject(LiveParamSet.selectProjectParam(httpCycleContext, status, pageNumber, pageSize), object : OnResponseCallback<String>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {

                    // A reply whose isError flag is true is reported as an empty list with false
                    // before any deeper parsing.
                    if (JSONObject(data).optBoolean("isError")) {
                        // The view is reached through a safe call, so if none is attached the
                        // result is dropped.
                        view?.getProject(emptyList(), false)
                        return
                    }
                    // The list sits three levels deep, as in {"data":{"data":{"content":[...]}}};
                    // each level is read back as a string and parsed again with JSONObject.
                    val string = JSONObject(data).optString("data")
                    val string1 = JSONObject(string).optString("data")
                    val string2 = JSONObject(string1).optString("content")
                    val s = GsonUtils.fromJson<List<ProjectStudy>>(string2, object : TypeToken<List<ProjectStudy>>(){}.type )
                    view?.getProject( s, true)
                } catch (e: Exception) {
                    view?.getProject(emptyList(), false)
                }
            }

            // A request failure reaches the view the same way as a parse failure, so the view
            // cannot tell the two apart.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getProject(emptyList(), false)
            }
        })
    }
}
