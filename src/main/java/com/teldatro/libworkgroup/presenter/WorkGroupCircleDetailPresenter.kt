/*
 * Sends the work-group circle requests through WorkGroupApi and hands the results to the attached
 * IWorkGroupCircleDetailView. getCircleDetail does not give the detail to the view directly. It
 * chains into getArticleList with isRefresh true, so the detail arrives as a head item at the
 * front of the article list. Join and quit read the raw response string for an isError flag and
 * show a toast on error. Every view call goes through view?. inside its own try/catch, so a
 * missing view is skipped and an exception thrown by the view is only printed.
 */
package com.teldatro.libworkgroup.presenter

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.libworkgroup.iview.IWorkGroupCircleDetailView
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleArticleListBean
import com.teldatro.model.workgroup.CircleDetailBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.CircleUserListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter
import com.teldatro.utils.ToastUtil

class WorkGroupCircleDetailPresenter :BaseMvpPresenter<IWorkGroupCircleDetailView>() {
    /**
     * Nothing to set up, because each method builds its own request parameters and callback.
     */
    override fun initialize() {

    }




    /**
     * 获取圈子详情
     */
    fun getCircleDetail(httpCycleContext: HttpCycleContext?, circleId: String?) {
        // On success the detail is passed on to the article-list request instead of to the view,
        // so the screen gets the detail and the first page together in one result.
        WorkGroupApi.getInstance().getWorkWorldCircleListDetail(WorkGroupParamsSet.getWorkWorldCircleListDetail(httpCycleContext, circleId), object : OnResponseCallback2<CircleDetailBean>() {

            override fun onSuccess(circleDetailBean: CircleDetailBean?) {
                super.onSuccess(circleDetailBean)
                try {
                    // A null id and isRefresh true ask for the first page and make getArticleList
                    // prepend a head item that carries circleDetailBean.
                    getArticleList(httpCycleContext, circleId, null, true, circleDetailBean);
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The error and failure handlers only call super, so when the detail fails the article
            // list is never requested and the view receives nothing.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 圈子文章列表
     */
    fun getArticleList(httpCycleContext: HttpCycleContext?, circleId: String?, id: String?, isRefresh: Boolean
                       , circleDetailBean: CircleDetailBean?) {
        // The callback takes a plain String, so the isError/data envelope is parsed here by hand
        // rather than by the typed callbacks used elsewhere.
        WorkGroupApi.getInstance().getCirclePageList(WorkGroupParamsSet.getWorkWorldCircleArticlePageList(httpCycleContext, circleId, id, ""), object : BaseHttpRequestCallback<String>() {

            override fun onSuccess(dataString: String?) {
                super.onSuccess(dataString)
                try {
                // Unparsable JSON, a missing isError key or a missing data object throws here and
                // falls to the outer catch, which reports a null list.
                val jo = JSON.parseObject(dataString)
                if (!jo.getBoolean("isError")) {
                    val listBean = JSON.parseObject(jo.getJSONObject("data").toJSONString(), CircleArticleListBean::class.java)
                    val list: MutableList<CircleArticleBean> = ArrayList()
                    // On refresh a made-up head item with isHead true goes at index 0. For
                    // example, 10 articles on refresh give a list of 11, and the same 10 on
                    // load-more give 10.
                    if (isRefresh) {
                        val data = CircleArticleBean()
                        data.isHead = true
                        data.circleDetailBean = circleDetailBean
                        list.add(data)
                    }
                    list.addAll(listBean.data)
                    try {
                        // This inner try keeps an exception thrown by the view away from the outer
                        // catch, which would otherwise call the view a second time with null.
                        view?.getCircleArticleResult(list, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    try {
                        // A response whose isError is true is reported exactly like a network
                        // failure, as a null list.
                        view?.getCircleArticleResult(null, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        view?.getCircleArticleResult(null, isRefresh)
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
            }

            // Every path in this callback calls getCircleArticleResult once per response, passing
            // the caller's isRefresh unchanged.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getCircleArticleResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getCircleArticleResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    fun getLikeList(httpCycleContext: HttpCycleContext?, type: String, id: String) {
        // Only success is handled here. The view receives the type and id the caller passed, not
        // anything read from the response, and errors get only the base callback's handling.
        WorkGroupApi.getInstance().likeList(WorkGroupParamsSet.likeList(httpCycleContext, type, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                try {
                    view?.like(type, id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * The activity goes to the callback and is also used for the toasts below.
     */
    fun quiteCircle(activity: Activity?, httpCycleContext: HttpCycleContext?, circleId: Int) {

        WorkGroupApi.getInstance().quiteCircle(WorkGroupParamsSet.quitCircle(httpCycleContext, circleId)
                , object : OnResponseCallback<String>(activity) {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jo = JSONObject.parseObject(data)
                    // The response string is parsed by hand. If isError is true, the server's
                    // message is shown; otherwise the view is told the caller's circleId was left.
                    if (jo.getBoolean("isError")) {
                        val msg = jo.getString("message")
                        ToastUtil.showShortToast(activity, "quit onSuccessError:$msg")
                    } else {
                        view?.quitWorkGroupCircle(circleId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The code and message are joined with no separator. For example, resultCode "500" and
            // errorMessage "x" show "quit onSuccessError:500x".
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showShortToast(activity, "quit onSuccessError:$resultCode$errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showShortToast(activity, "quit onFailure:$errorCode$msg")
            }
        })
    }

    /**
     * Works the same way as quiteCircle, but for joining. A successful response passes joinId back
     * to view.joinWorkGroupCircle.
     */
    fun joinCircle(activity: Activity?, httpCycleContext: HttpCycleContext?, joinId: Int) {

        WorkGroupApi.getInstance().joinCircle(WorkGroupParamsSet.joinCircle(httpCycleContext, joinId)
                , object : OnResponseCallback<String>(activity) {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jo = JSONObject.parseObject(data)
                    if (jo.getBoolean("isError")) {
                        val msg = jo.getString("message")
                        ToastUtil.showShortToast(activity, "join onSuccessError:$msg")
                    } else {
                        view?.joinWorkGroupCircle(joinId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showShortToast(activity, "join onSuccessError:$resultCode$errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showShortToast(activity, "join onFailure:$errorCode$msg")
            }
        })
    }

    /**
     * On success the same id and circleReply objects are handed back to the view. On error or
     * failure only the base callback runs, so the view is never told the delete failed.
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, id: Int, circleReply: CircleReply) {
        WorkGroupApi.getInstance().deleteCircleComment(WorkGroupParamsSet.deleteComment(httpCycleContext, id)
                , object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.deleteCircleComment(id, circleReply)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * pageNumber goes straight into the request parameters, and isRefresh is only echoed back to
     * the view with the result.
     */
    fun getWorkGroupUserList(httpCycleContext: HttpCycleContext?, circleId: Int, pageNumber: Int, isRefresh: Boolean) {
        WorkGroupApi.getInstance().getUserList(WorkGroupParamsSet.getUserList(httpCycleContext, circleId, pageNumber)
                , object : OnResponseCallback<CircleUserListBean>() {
            override fun onSuccess(circleUserListBean: CircleUserListBean?) {
                super.onSuccess(circleUserListBean)
                try {
                    // If the bean is null, circleUserListBean?.list yields null, so the view sees
                    // the same null it gets on error or failure.
                    view?.getUserList(circleUserListBean?.list, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getUserList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getUserList(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }
}
