/*
 * Loads the short topic list and reports it to the view. The view gets the list on success, null
 * when the server answers with an error, and connectFailure when the request itself fails. In
 * every branch, an exception thrown by the view is printed and passed to
 * ReportErrorUtils.postCatchedException instead of propagating.
 */
package com.teldatro.libworkgroup.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.iview.IWorkGroupChooseTopicView
import com.teldatro.model.workgroup.TopicBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ReportErrorUtils

class WorkGroupChooseTopicPresenter : BaseMvpPresenter<IWorkGroupChooseTopicView>() {
    fun getSimpleList(httpCycleContext: HttpCycleContext?) {
        WorkGroupApi.getInstance().getTopicSimpleList(
            WorkGroupParamsSet.getSimpleList(httpCycleContext)
            , object : OnResponseCallback<List<TopicBean>>() {
                override fun onSuccess(topicBeanList: List<TopicBean>?) {
                    super.onSuccess(topicBeanList)
                    try {
                        // The list may be null here; it is passed to the view unchecked.
                        view?.getSimpleListResult(topicBeanList)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    try {
                        // null here marks a server-side error, separate from the connectFailure
                        // path used for transport failures.
                        view?.getSimpleListResult(null)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.connectFailure()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }
            })
    }

    /**
     * No setup is needed; all work starts from getSimpleList.
     */
    override fun initialize() {}
}
