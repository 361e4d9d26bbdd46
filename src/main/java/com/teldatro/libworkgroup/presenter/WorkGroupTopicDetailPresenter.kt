/*
 * Drives the topic detail screen. Each method sends one work-group request through WorkGroupApi
 * and forwards the outcome to the attached IWorkGroupTopicDetailView through getView(), so nothing
 * is delivered while no view is attached. getTopicDetail builds its own URL and parses the raw
 * JSON string itself, and a good detail starts getTopicBody for the first reply page. The other
 * methods build their params with WorkGroupParamsSet and receive typed results through
 * OnResponseCallback. Every view call sits in its own try/catch, so an exception thrown while
 * updating the view is printed and not passed back into the HTTP callback. The presenter declares
 * no fields; paging and refresh flags come from the caller and are handed back to the view.
 */
package com.teldatro.libworkgroup.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkGroupTopicDetailView
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.JoinUserList
import com.teldatro.model.workgroup.TopicDetailBean
import com.teldatro.model.workgroup.TopicReplyBodyListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.ReportErrorUtils
import org.json.JSONObject

class WorkGroupTopicDetailPresenter : BaseMvpPresenter<IWorkGroupTopicDetailView>() {

    /**
     * Loads one topic by id. The request URL carries the id and the cached user token as query
     * parameters, and the params object is sent empty.
     */
    fun getTopicDetail(httpCycleContext: HttpCycleContext?, id: Int) {
        val requestUrl = NewAddressUtils.getNewServerUrl(5) + "topic/detail?id=${id}&nToken=${LoginUtils.getCachedUserToken()}"
        val params = OkHttpRequestParams()
        WorkGroupApi.getInstance().getTopicDetail(requestUrl, params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    // optBoolean gives false when isError is absent, so a body without that key is
                    // treated as success.
                    if (!JSONObject(data).optBoolean("isError")) {
                        // A missing data field comes back from optString as an empty string, which
                        // fastjson parses to null, so that case falls into the else branch below.
                        val bean = JSON.parseObject(JSONObject(data).optString("data"), TopicDetailBean::class.java)
                        if (null != bean) {
                            getView()?.getTopicDetail(bean)
                            // The detail is shown first, and only then is the first reply page
                            // requested as a refresh with type 1, userId -1 and page 1. Replies
                            // are therefore loaded only after a non-null detail.
                            getTopicBody(httpCycleContext, 1, -1, id, 1, true)
                        } else {
                            // getString throws when message is absent; the catch below then
                            // reports an empty failure message to the view.
                            getView()?.connectFailure(JSONObject(data).getString("message"))
                        }
                    } else {
                        // A server-side error is reported with the server's message, the same way
                        // as an empty detail.
                        getView()?.connectFailure(JSONObject(data).getString("message"))
                    }
                } catch (e: Exception) {
                    // Malformed JSON or an exception from the view ends here; it is printed and the
                    // view gets an empty failure message.
                    e.printStackTrace()
                    // connectFailure can itself throw; this inner catch keeps that exception from
                    // escaping the callback.
                    try {
                        getView()?.connectFailure("")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            override fun onFailure(errorCode: Int, errorNo: String?) {
                super.onFailure(errorCode, errorNo)
                try {
                    // A null errorNo is sent as an empty string. An exception from the view is
                    // both printed and reported through ReportErrorUtils.
                    getView()?.connectFailure(errorNo ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }
        })
    }

    /**
     * @param type 评论时间排序
     * @param userId 用户ID
     * @param topicId 帖子ID
     * @param pageNum 页数
     * */
    fun getTopicBody(httpCycleContext: HttpCycleContext?, type: Int, userId: Int, topicId: Int, pageNum: Int, isRefresh: Boolean) {
        // isRefresh is not sent to the server; it is carried through the callbacks and handed back
        // unchanged with each result.
        WorkGroupApi.getInstance().getTopicBody(WorkGroupParamsSet.getTopicBody(httpCycleContext, type, userId, topicId, pageNum), object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    if (!JSONObject(data).optBoolean("isError")) {
                        val bean = JSON.parseObject(JSONObject(data).optString("data"), TopicReplyBodyListBean::class.java)
                        // A null total is reported as 0. A null bean is reported as a null list
                        // and total 0.
                        getView()?.getTopicDetailResult(bean?.records, isRefresh, bean?.total?:0)
                    } else {
                        // A server error and a transport failure both reach the view as a null
                        // list with total 0, which is the same as a success with null data.
                        getView()?.getTopicDetailResult(null, isRefresh, 0)
                    }
                } catch (e: Exception) {
                    // On a parse exception or a view exception, the view receives no result call
                    // at all.
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, errorNo: String?) {
                super.onFailure(errorCode, errorNo)
                try {
                    getView()?.getTopicDetailResult(null, isRefresh, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 点赞
     * @param id 帖子ID或评论ID
     * */
    fun getLikeList(httpCycleContext: HttpCycleContext?, type: String?, id: String?) {
        // Sends the same grade request as grade() but overrides only onSuccess, so server errors
        // and transport failures are left to OnResponseCallback's own handling and never reach the
        // view from here.
        WorkGroupApi.getInstance().grade(WorkGroupParamsSet.grade(httpCycleContext, type, id), object : OnResponseCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    getView()?.like()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 删除评论
     * @param id 评论ID
     * */
    fun deleteComment(activity: Activity, httpCycleContext: HttpCycleContext?, id: Int, circleReply: CircleReply?) {
        WorkGroupApi.getInstance().deleteCircleComment(WorkGroupParamsSet.deleteComment(httpCycleContext, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    // If circleReply is null, the !! throws inside the try, so the error is only
                    // printed and the view is not told of the deletion.
                    getView()?.deleteCircleComment(id, circleReply!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Any server-side error, whatever its resultCode or message, shows the
                // workgroup_topic_is_closed string as a long toast, and the view gets no call.
                CommonUtils.showLongToast(activity, activity.getString(R.string.workgroup_topic_is_closed))
            }
        })
    }

    /**
     * 置顶 取消置顶
     * @param replyId 回复ID
     * */
    fun replayTop(activity: Activity, httpCycleContext: HttpCycleContext?, isTop: Int, replyId: Int) {
        // isTop is passed straight into the request params. On success the view is told, but it is
        // not given the new state.
        WorkGroupApi.getInstance().replaySetTop(WorkGroupParamsSet.replaySetTop(httpCycleContext, isTop, replyId), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    getView()?.replaySetTopSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                CommonUtils.showLongToast(activity, activity.getString(R.string.workgroup_topic_is_closed))
            }
        })
    }

    /**
     * 点赞
     * */
    fun grade(activity: Activity, httpCycleContext: HttpCycleContext?, type: String?, id: String?) {
        // Unlike getLikeList, all three outcomes end in a call to the view's like().
        WorkGroupApi.getInstance().grade(WorkGroupParamsSet.grade(httpCycleContext, type, id), object : OnResponseCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    getView()?.like()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // On a server error the toast is shown first, and the view's like() still runs
                // afterwards, as it does on success and on transport failure.
                CommonUtils.showLongToast(activity, activity.getString(R.string.workgroup_topic_is_closed))
                try {
                    getView()?.like()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, errorNo: String?) {
                super.onFailure(errorCode, errorNo)
                try {
                    getView()?.like()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取参与人列表
     * */
    fun getJoinUserList(httpCycleContext: HttpCycleContext?, pageNum: Int?, topicId: Int?, isRefresh: Boolean) {
        // Only success is handled here. records is null when data is null, and exceptions from the
        // view are also reported through ReportErrorUtils.
        WorkGroupApi.getInstance().getTopicJoinNum(WorkGroupParamsSet.getJoinUserList(httpCycleContext, pageNum, topicId), object : OnResponseCallback<JoinUserList>() {
            override fun onSuccess(data: JoinUserList?) {
                super.onSuccess(data)
                try {
                    getView()?.getJoinUserListResult(data?.records, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ReportErrorUtils.postCatchedException(e)
                }
            }
        })
    }

    /**
     * Nothing to prepare, since the presenter declares no fields.
     */
    override fun initialize() {}

    fun closeTopic(httpCycleContext: HttpCycleContext?, id: Int) {
        // Only success reaches the view; other outcomes are left to OnResponseCallback.
        WorkGroupApi.getInstance().closeTopic(WorkGroupParamsSet.closeTopic(httpCycleContext, id), object : OnResponseCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    getView()?.closeSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun deleteTopic(httpCycleContext: HttpCycleContext?, id: Int) {
        // As with closeTopic, only a successful response calls the view.
        WorkGroupApi.getInstance().deleteTopic(WorkGroupParamsSet.deleteTopic(httpCycleContext, id), object : OnResponseCallback<Any?>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    getView()?.deleteSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
