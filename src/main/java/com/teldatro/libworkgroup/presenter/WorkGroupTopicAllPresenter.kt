/*
 * Loads and acts on the topic list of a work group. getTopicPageList builds a paged GET on
 * topic/pageList from a name filter, a page number and a type filter. grade and getJoinUserList go
 * through WorkGroupApi to like a target and to list the users who joined a topic. The
 * canReadRefresh flag is never sent to the server. It is passed unchanged to the view together
 * with the records of the same request. Every view call is wrapped so that an exception from the
 * view is printed instead of escaping the callback.
 */
package com.teldatro.libworkgroup.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkGroupTopicAllView
import com.teldatro.model.workgroup.JoinUserList
import com.teldatro.model.workgroup.TopicListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams

class WorkGroupTopicAllPresenter :
    BaseMvpPresenter<IWorkGroupTopicAllView>() {
    override fun initialize() {}

    /**
     * Example: topicName "", topicType 3 and pageNum 2 send only pageNum=2 and pageSize=10. The
     * blank name is skipped, and only types 1 and 2 add a type parameter.
     */
    fun getTopicPageList(topicName: String?, topicType: Int, pageNum: Int, canReadRefresh: Boolean) {
        val params = OkHttpRequestParams()

        if (!StringUtils.isBlank(topicName)) {
            params.addBodyParameter("name", topicName)
        }
        params.addBodyParameter(
            "pageNum",
            pageNum
        )
        // The page size is fixed at 10, so a caller moving through pages changes only pageNum.
        params.addBodyParameter("pageSize", 10)

        // -1 means no type filter
        if (topicType != -1) {
            // Any topicType other than -1, 1 or 2 also passes the check above but matches no
            // branch here, so the request goes out without a type filter, just as it does with -1.
            when (topicType) {
                1 -> params.addBodyParameter("type", 1)

                2 -> params.addBodyParameter("type", 2)


            }
        }
        OkHttpRequest.get(
            "${NewAddressUtils.getNewServerUrl(5)}topic/pageList",
            params,
            object :
                OnResponseCallback<TopicListBean>() {
                override fun onSuccess(topicListBean: TopicListBean?) {
                    super.onSuccess(topicListBean)
                    try {
                        view?.getTopicPageList(
                            topicListBean?.records,
                            canReadRefresh
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    try {
                        // A server-side error reaches the view as a null list with the same flag,
                        // while a failed request goes to connectFailure instead.
                        view?.getTopicPageList(
                            null,
                            canReadRefresh
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    try {
                        view?.connectFailure()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }
            })
    }

    /**
     * Marks a target as liked. On success the view gets back the same targetType and targetId that
     * were sent. On a server error the user sees a topic-closed toast, which uses the presenter's
     * own context rather than the HttpCycleContext. Failed requests are left to the base callback,
     * since onFailure is not overridden here.
     */
    fun grade(context: HttpCycleContext?, targetType: String?, targetId: String?) {
        WorkGroupApi.getInstance().grade(
            WorkGroupParamsSet.grade(context, targetType, targetId),
            object : OnResponseCallback<Any>() {
                override fun onSuccess(o: Any?) {
                    super.onSuccess(o)
                    try {
                        view?.like(targetType!!, targetId!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    ToastUtil.showToast(this@WorkGroupTopicAllPresenter.context, R.string.workgroup_topic_is_closed)
                }
            })
    }


    fun getJoinUserList(context: HttpCycleContext?, pageNum: Int?, topicId: Int?, canReadRefresh: Boolean){
        WorkGroupApi.getInstance().getTopicJoinNum(WorkGroupParamsSet.getJoinUserList(context, pageNum, topicId),
            object : OnResponseCallback<JoinUserList>(){
                override fun onSuccess(joinUserList: JoinUserList?) {
                    super.onSuccess(joinUserList)
                    try {
                        view?.getJoinUserListResult(joinUserList?.records, canReadRefresh)
                    }catch (e: Exception){
                        e.printStackTrace()
                        ReportErrorUtils.postCatchedException(e)
                    }
                }
            })
    }
}
