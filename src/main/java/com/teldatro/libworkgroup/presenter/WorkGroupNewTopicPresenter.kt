/*
 * Sends a new topic to the work group API and routes the outcome to the attached view.
 * createTopics builds the request parameters from the HttpCycleContext and TopicBean. One
 * anonymous callback then splits the reply three ways: a body parsed as IsErrorResultModel, an
 * error reported by the response layer, or a failed request. Each branch calls the view through a
 * safe call, so nothing is shown once the view is null, and catches any exception the view throws
 * so it is printed rather than raised inside the callback.
 */
package com.teldatro.libworkgroup.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.iview.IWorkGroupNewTopicView
import com.teldatro.model.workgroup.IsErrorResultModel
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ReportErrorUtils

class WorkGroupNewTopicPresenter: BaseMvpPresenter<IWorkGroupNewTopicView>() {

    fun createTopics(httpCycleContext: HttpCycleContext?,
                     topicBean: TopicBean){
        WorkGroupApi.getInstance().createTopic(WorkGroupParamsSet.createTopic(httpCycleContext, topicBean), object: OnResponseCallback<String>(){

            override fun onSuccess(o: String?) {
                super.onSuccess(o)
                // The success body arrives as a raw JSON string, so the error flag has to be read
                // from it here, and a body whose isIsError is true still counts as a failure to
                // the view.
                val isErrorResultModel = GsonUtils.fromJson<IsErrorResultModel>(o, IsErrorResultModel::class.java)
                if(!isErrorResultModel.isIsError){
                    try {
                        view?.createTopicSuccessResult()
                    }catch (e: Exception){
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }else{
                    try {
                        view?.createTopicSuccessError(isErrorResultModel.message)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }

            // An error flagged by the response layer and an error flagged in the body both end at
            // createTopicSuccessError, so the view shows them the same way.
            override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                super.onSuccessError(errorCode, errorMsg)
                try {
                    view?.createTopicSuccessError(errorMsg)
                }catch (e: Exception){
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.createTopicFailure(msg)
                }catch (e: Exception){
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }
        })
    }

    override fun initialize() {

    }


}
