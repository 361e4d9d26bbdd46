/*
 * Loads the work-world circle feed in two chained requests and hands the results to the attached
 * IWorkGroupCircleView. It also has smaller calls for likes, comment deletion and pages of circle
 * members. getWorkWorldCircleList fetches the circles, builds a header list from them, then calls
 * getWorkWorldCircleArticlePageList with isRefresh true, so the first article page arrives with a
 * head item that carries those circles. Every callback reaches the view through the inherited view
 * property and catches any exception thrown by the view, so it is printed rather than passed back
 * into the HTTP callback. The article and user-list calls report errors by handing the view null
 * along with the same isRefresh flag.
 */
package com.teldatro.libworkgroup.presenter

import android.content.Context
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.alibaba.fastjson.JSON
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.workgroup.WorkGroupApi
import com.teldatro.api.workgroup.WorkGroupParamsSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.IWorkGroupCircleView
import com.teldatro.model.workgroup.CircleArticleBean
import com.teldatro.model.workgroup.CircleArticleListBean
import com.teldatro.model.workgroup.CircleDetailBean
import com.teldatro.model.workgroup.CircleReply
import com.teldatro.model.workgroup.CircleUserListBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class WorkGroupCirclePresenter : BaseMvpPresenter<IWorkGroupCircleView>() {
    override fun initialize() {}
    /**
     * The circle-list request does not use title; title is only forwarded to the article-page
     * request once the circles arrive. context is used only to read the localized name of the
     * leading entry.
     */
    fun getWorkWorldCircleList(context: Context, httpCycleContext: HttpCycleContext?, title: String?) {
        WorkGroupApi.getInstance().getCircleList(WorkGroupParamsSet.getCircleList(httpCycleContext), object : OnResponseCallback2<List<CircleDetailBean>>() {
            override fun onSuccess(circleArticlePageData: List<CircleDetailBean>?) {
                super.onSuccess(circleArticlePageData)
                val circleDetailBeanList = ArrayList<CircleDetailBean>()
                // Leading "find circle" entry, followed by the circles the user has joined
                val defaultCircle = CircleDetailBean()
                defaultCircle.iconUrl = ""
                defaultCircle.name = context.getString(R.string.workgroup_find_circle)
                circleDetailBeanList.add(defaultCircle)
                if (!ListUtils.isEmpty(circleArticlePageData)) {
                    for (circleDetailBean in circleArticlePageData!!) {
                        // Only circles with joinFlag 1 are kept. For example, a server list [A(1),
                        // B(0), C(1)] yields [find-circle entry, A, C].
                        if (circleDetailBean.joinFlag == 1) {
                            circleDetailBeanList.add(circleDetailBean)
                        }
                    }
                }
                // The article request starts only after the circle list succeeds, so if the circle
                // call fails the view gets connectError and no article page is requested. Passing
                // true as isRefresh makes the article callback prepend a head item that holds this
                // list.
                getWorkWorldCircleArticlePageList(httpCycleContext, "", title, true, circleDetailBeanList)
            }


            // The error paths of the circle-list call go to connectError, not to the
            // article-result callback. They use an explicit null check on view instead of a safe
            // call.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    if (view != null) {
                        view.connectError(errorMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    if (view != null) {
                        view.connectError(msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * id and title go into the request parameters. isRefresh decides whether a head item is
     * prepended and is passed back to the view unchanged. circleDetailBeanList serves both as the
     * head item's payload and as the lookup table that links articles to circles.
     */
    fun getWorkWorldCircleArticlePageList(httpCycleContext: HttpCycleContext?, id: String?, title: String?, isRefresh: Boolean, circleDetailBeanList: List<CircleDetailBean>?) {
        WorkGroupApi.getInstance().getCirclePageList(WorkGroupParamsSet.getWorkWorldCircleArticlePageList(httpCycleContext, "", id, title), object : BaseHttpRequestCallback<String>() {
            override fun onSuccess(dataStr: String?) {
                super.onSuccess(dataStr)
                // The response is read as a raw string with fastjson, and its isError flag chooses
                // between delivering the built list and delivering null.
                val result = JSON.parseObject(dataStr)
                if (!result.getBoolean("isError")) {
                    // The data object is serialized again and parsed into CircleArticleListBean,
                    // whose own data field holds the articles of this page.
                    val circleArticleListBean = JSON.parseObject(result.getJSONObject("data").toJSONString(), CircleArticleListBean::class.java)
                    val list = arrayListOf<CircleArticleBean>()
                    // On refresh the head item goes first. For example, 10 articles give a list of
                    // 11 with the head at index 0, while a load-more sends just the 10 articles.
                    if (isRefresh) {
                        val articleBean = CircleArticleBean()
                        articleBean.isHead = true
                        articleBean.circleDetailBeanList = circleDetailBeanList
                        list.add(articleBean)
                    }
                    // Each article whose circleId equals a circle's id gets that circle attached.
                    // If no circle matches, the article's circleDetailBean is left as parsed.
                    // Because the inner loop does not stop at the first match, the last circle
                    // with a duplicate id wins. The cost is articles times circles comparisons.
                    for (articleBean in circleArticleListBean.data) {
                        circleDetailBeanList?.let {
                            for (detailBean in circleDetailBeanList) {
                                if (articleBean.circleId == detailBean.id) {
                                    articleBean.circleDetailBean = detailBean
                                }
                            }
                        }
                    }
                    // The articles are appended after the optional head, so the head item always
                    // stays at index 0.
                    list.addAll(circleArticleListBean.data)

                    try {
                        view?.getWorkWorldCircleArticlePageListResult(list, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        view?.getWorkWorldCircleArticlePageListResult(null, isRefresh)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Both the server-error path and the network-failure path deliver null, the same
            // result as a response flagged isError.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view?.getWorkWorldCircleArticlePageListResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view?.getWorkWorldCircleArticlePageListResult(null, isRefresh)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Only success is overridden, and errors are left to the OnResponseCallback base class. On
     * success the view's like callback receives the same type and id that were sent.
     */
    fun getLikeList(httpCycleContext: HttpCycleContext?, type: String?, id: String?) {
        WorkGroupApi.getInstance().likeList(WorkGroupParamsSet.likeList(httpCycleContext, type, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.like(type!!, id!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Only id goes into the request. circleReply is not sent; it is handed back to the view with
     * id after the deletion succeeds.
     */
    fun deleteComment(httpCycleContext: HttpCycleContext?, id: Int, circleReply: CircleReply?) {
        WorkGroupApi.getInstance().deleteCircleComment(WorkGroupParamsSet.deleteComment(httpCycleContext, id), object : OnResponseCallback<Any>() {
            override fun onSuccess(data: Any?) {
                super.onSuccess(data)
                try {
                    view?.deleteCircleComment(id, circleReply!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * pageNumber selects the page of members. isRefresh is passed back unchanged, with the list on
     * success or with null on either error path.
     */
    fun getWorkGroupUserList(httpCycleContext: HttpCycleContext?, circleId: Int?, pageNumber: Int, isRefresh: Boolean) {
        WorkGroupApi.getInstance().getUserList(WorkGroupParamsSet.getUserList(httpCycleContext, circleId, pageNumber), object : OnResponseCallback<CircleUserListBean>() {

            override fun onSuccess(circleUserListBean: CircleUserListBean?) {
                super.onSuccess(circleUserListBean)
                try {
                    // If the bean itself is null, the view gets a null list, just as it does on
                    // error.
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
