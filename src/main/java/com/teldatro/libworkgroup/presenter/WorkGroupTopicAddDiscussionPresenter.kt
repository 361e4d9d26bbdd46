/*
 * Posts a reply to a work group topic and reports the result. addDiscussion builds the reply
 * parameters from the HttpCycleContext and CircleReply, and an OnResponseCallback2 routes the
 * outcome. The reply from the response goes to addTopicDiscussion, and a server-side error goes to
 * addError. A failed request shows a network toast through the Activity and does not touch the
 * view.
 */
package com.teldatro.libworkgroup.presenter

import android.app.Activity

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkGroupTopicAddDiscussionView
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.ToastUtil

class WorkGroupTopicAddDiscussionPresenter : BaseMvpPresenter<IWorkGroupTopicAddDiscussionView>() {


    override fun initialize() {

    }

    fun addDiscussion(activity: Activity, httpCycleContext: HttpCycleContext?, topicReplyBean: CircleReply){
        WorkGroupApi.getInstance().addReply(WorkGroupParamsSet.addTopicReply(
            httpCycleContext, topicReplyBean),
            object: OnResponseCallback2<CircleReply>(){
                override fun onSuccess(circleReply: CircleReply?) {
                    super.onSuccess(circleReply)
                    try {
                        // The view gets the reply object from the response, not the topicReplyBean
                        // that was sent.
                        view?.addTopicDiscussion(circleReply!!)
                    }catch (e: Exception){
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onSuccessError(rt: String?, msg: String?) {
                    super.onSuccessError(rt, msg)
                    try {
                        view?.addError()
                    }catch (e: Exception){
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    super.onFailure(code, msg)
                    // Only this branch uses the activity argument, which resolves the network_bad
                    // string for the toast.
                    ToastUtil.showToast(activity, activity.getString(R.string.network_bad))
                }
            })
    }

}
