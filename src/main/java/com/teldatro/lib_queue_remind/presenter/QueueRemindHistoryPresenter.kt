/*
 * Presenter for the history screen that loads one page of trace history records for the cached
 * user's group. The result goes to the view, or null on either error path. The isRefresh argument
 * is captured by the callback and returned with the result unchanged, so the presenter itself
 * keeps no paging state between calls.
 */
package com.teldatro.lib_queue_remind.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.ai.AiTraceApi
import com.teldatro.api.ai.AiTraceParamsSet
import com.teldatro.lib_queue_remind.iview.IQueueRemindHistoryView
import com.teldatro.model.ai.aitrace.AiTraceHistoryBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.LoginUtils

class QueueRemindHistoryPresenter : BaseMvpPresenter<IQueueRemindHistoryView>() {
    override fun initialize() {

    }


    /**
     * The page size is fixed at 10, and pageNum is passed on as given. getCachedUser()!! throws if
     * no user is cached, so this must only be called after login; that throw happens before the
     * request starts and is not caught here.
     */
    fun getTaskRecordList(activity: Activity, httpCycleContext: HttpCycleContext, pageNum : Int, isRefresh: Boolean){
        AiTraceApi.getInstance()
                .getTaskRecordList(AiTraceParamsSet.getTaskRecordList(httpCycleContext, LoginUtils.getCachedUser()!!.groupId, pageNum, 10),
                        object : OnResponseCallback2<List<AiTraceHistoryBean>?>() {
                            override fun onSuccess(list: List<AiTraceHistoryBean>?) {
                                super.onSuccess(list)
                                try {
                                    // isRefresh is the value captured when this request was made,
                                    // so overlapping refresh and load-more calls each report back
                                    // their own flag.
                                    view!!.getTaskRecordListResult(list, isRefresh)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                                try {
                                    // Null here marks a failed page. An empty list can arrive only
                                    // through onSuccess, so the view can tell "no more records"
                                    // from an error.
                                    view!!.getTaskRecordListResult(null, isRefresh)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                                try {
                                    // The onFailure details are passed only to super; the view
                                    // sees the same null as in onSuccessError.
                                    view!!.getTaskRecordListResult(null, isRefresh)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        })
    }
}
