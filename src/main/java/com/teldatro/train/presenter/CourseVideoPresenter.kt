/*
 * Loads a training's attachment list, saves playback progress and fetches stored progress,
 * reporting each result to an ICourseVideoView. getLiveList posts a raw request with
 * StringHttpRequestCallback and passes the response text through unparsed. The other two methods
 * go through LiveApi with OnResponseCallback types. Each of their error paths maps to a false
 * flag, and getAttachProgress also passes null progress.
 */
package com.teldatro.train.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.model.train.AttachProgressBean
import com.teldatro.train.iview.ICourseVideoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CourseVideoPresenter : BaseMvpPresenter<ICourseVideoView>() {
    override fun initialize() {

    }

    fun getLiveList(httpCycleContext: HttpCycleContext, trainingId: Int) {
        val requestParams = OkHttpRequestParams(httpCycleContext)
        requestParams.addBodyParameter("trainingId", trainingId)
        // trainingId is the only body parameter. A null response makes no view call, and a failure
        // passes msg or an empty string.
        OkHttpRequest.post("service/getAttachByTrainingId.action", requestParams,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        if (data!= null){
                            view?.getLiveListSuccess(data)
                        }
                    }

                    override fun onFailure(failureCode: Int, msg: String?) {
                        view?.getLiveListFail(msg ?: "")
                    }
                }
        )
    }

    /**
     * Reports only a Boolean; the response body is ignored.
     */
    fun updateProgress(httpCycleContext: HttpCycleContext, type: Int, playSize: Int, attachId: Int, courseId: Int) {
        // LiveParamSet takes courseId, type, attachId and playSize in that order, which differs
        // from this method's parameter order.
        LiveApi.getInstance().updateOldTrainingProgress(LiveParamSet.updateOldTrainingProgress(httpCycleContext, courseId, type, attachId, playSize),
                object : OnResponseCallback<String>() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        view?.updateProgressSuccess(true)
                    }

                    // onSuccessError and onFailure both report false, so the view cannot tell a
                    // rejected update from a failed request.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.updateProgressSuccess(false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.updateProgressSuccess(false)
                    }
                })
    }


    fun getAttachProgress(httpCycleContext: HttpCycleContext, courseId: Int){
        LiveApi.getInstance().getAttachProgress(LiveParamSet.getAttachProgress(httpCycleContext,courseId),
                object : OnResponseCallback2<AttachProgressBean>(){
                    override fun onSuccess(data: AttachProgressBean?) {
                        super.onSuccess(data)
                        // Success passes data as received, so the view can get null progress with
                        // success set to true.
                        view?.getCourseProgress(data,true)
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        view?.getCourseProgress(null,false)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        view?.getCourseProgress(null,false)
                    }
                })
    }
}
