/*
 * Reads and toggles a course's collect state through LiveApi and reports it to an
 * ICourseParentView. getTrainingCollectState parses the raw JSON response itself. updateCollect
 * chains into it after a successful toggle, so the view learns the new state from a fresh query
 * rather than from the toggle response.
 */
package com.teldatro.train.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.train.iview.ICourseParentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONException
import org.json.JSONObject

class CourseParentPresenter : BaseMvpPresenter<ICourseParentView>() {
    override fun initialize() {

    }

    /**
     * On success the show flag is passed to the view unchanged; on failure both flags are false.
     */
    fun getTrainingCollectState(httpCycleContext: HttpCycleContext, show: Boolean, courseId: Int) {
        LiveApi.getInstance().getTrainingCollectState(LiveParamSet.getTrainingCollectState(httpCycleContext, "" + courseId),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            val jsonObject = JSONObject(data)
                            // A result other than "ok" makes no view call. A missing nested data
                            // object or boolean throws a JSONException, which is only printed.
                            // Example: {"result":"ok","data":{"data":true}} yields
                            // getCollectState(true, show).
                            if (jsonObject.optString("result") == "ok") {
                                if (jsonObject.getJSONObject("data").getBoolean("data")) {
                                    view?.getCollectState(true, show)
                                } else {
                                    view?.getCollectState(false, show)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCollectState(false, false)
                    }
                }
        )
    }

    fun updateCollect(httpCycleContext: HttpCycleContext, courseId: Int) {
        // The request's course id is read from CurLiveInfo; the courseId argument only feeds the
        // follow-up state query.
        LiveApi.getInstance().updateCollect(LiveParamSet.updateCollect(httpCycleContext, CurLiveInfo.getCourseId().toString() + ""),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        // Re-queries with show set to true once the toggle has succeeded.
                        getTrainingCollectState(httpCycleContext, true, courseId)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view.stateFail(msg ?: "")
                    }
                }
        )
    }

}
