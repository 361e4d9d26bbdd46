/*
 * Loads and reports the data for one blacklisted person's detail screen. Each public method builds
 * a parameter set with MemberShipParamsSet, sends it through the shared MemberShipApi instance and
 * hands the outcome to the attached IBlacklistDetailView. Every callback calls its super method
 * first and then reaches the view inside a try/catch, so a missing view or a null body only prints
 * a stack trace. For each request, server-flagged errors (onSuccessError) and transport failures
 * (onFailure) lead to the same view method. The only state is the describe-list page counter,
 * which is kept across calls so that load-more can advance it.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlacklistDetailView
import com.teldatro.model.membership.BlackListModel
import com.teldatro.model.membership.BlacklistDescribeListBean
import com.teldatro.model.membership.BlacklistProcessModel
import com.teldatro.model.membership.LocusJsonModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistDetailPresenter : BaseMvpPresenter<IBlacklistDetailView>() {
    /**
     * Page of the describe list last asked for. It is reset to 1 on refresh, raised by one on
     * load-more and lowered again when that load-more fails.
     */
    private var pageNum = 1
    /**
     * Rows per describe-list page, sent with every getDescribeList request.
     */
    private val PAGE_SIZE = 30

    override fun initialize() {

    }

    /**
     * 获取黑名单行迹
     */
    fun getLocus(context: HttpCycleContext, personInfoId: Int?) {
        // Passes fixed arguments instead of pageNum and PAGE_SIZE, so this request is not affected
        // by the describe-list paging.
        MemberShipApi.getInstance().getLocus(MemberShipParamsSet.getLocus(context, personInfoId, null, 1, 5), object : OnResponseCallback2<LocusJsonModel>() {
            override fun onSuccess(locusJsonModel: LocusJsonModel?) {
                super.onSuccess(locusJsonModel)
                try {
                    // A null view or body makes !! throw a NullPointerException. The catch below
                    // prints it, and the view then hears nothing.
                    view!!.getLocus(locusJsonModel!!.list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // The server answered but flagged an error, which is handled the same way as the
            // network failure below.
            override fun onSuccessError(resultCode: String?,
                                        errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getLocusError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getLocusError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取处理记录列表
     */
    fun getProcessList(context: HttpCycleContext, personInfoId: Int?, depId: Int?) {
        MemberShipApi.getInstance().getProcessList(MemberShipParamsSet.getProcessList(context, personInfoId, depId), object : OnResponseCallback2<List<BlacklistProcessModel>>() {
            override fun onSuccess(blacklistProcessModels: List<BlacklistProcessModel>?) {
                super.onSuccess(blacklistProcessModels)
                try {
                    // The list is forced non-null. An empty list still reaches the view, but a
                    // null one only prints a trace.
                    view!!.getProcessList(blacklistProcessModels!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.getProcessListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.getProcessListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Loads one page of the describe list. isRefresh true starts over at page 1, and false asks
     * for the next page.
     */
    fun getDescribeList(cycleContext: HttpCycleContext, personInfoId: Int?, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
        } else pageNum++
        val requestedPage = pageNum
        
        MemberShipApi.getInstance().getDescribeList(MemberShipParamsSet.getDescribeList(cycleContext,
                pageNum,
                PAGE_SIZE,
                personInfoId),
                object : OnResponseCallback2<BlacklistDescribeListBean>() {
            override fun onSuccess(blacklistDescribeListBean: BlacklistDescribeListBean?) {
                super.onSuccess(blacklistDescribeListBean)
                try {
                    // The isRefresh value captured from the call picks which view method gets the
                    // page's list. pageNum is left unchanged on success.
                    if (isRefresh) {
                        view!!.onGetDescribeListRefresh(blacklistDescribeListBean!!.list)
                    } else view!!.onGetDescribeListLoadMore(blacklistDescribeListBean!!.list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Undoes the load-more step so the next load-more asks for the same page again.
                // For example, with pageNum at 2, load-more sets it to 3. If the request fails
                // while pageNum is still 3, it goes back to 2. If a refresh ran in between,
                // pageNum is 1, not 3, and is left alone.
                if (!isRefresh && pageNum == requestedPage) pageNum--
                try {
                    view!!.onGetDescribeListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                // Applies the same rollback as for a server error, so either kind of failure
                // leaves the page to be asked for again.
                if (!isRefresh && pageNum == requestedPage) pageNum--
                try {
                    view!!.onGetDescribeListError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 黑名单的人员信息
     */
    fun blacklistDetail(context: HttpCycleContext, personInfoId: Int?) {
        // Fetches the person's details. The model is forced non-null before the view gets it.
        MemberShipApi.getInstance().blacklistDetail(MemberShipParamsSet.blacklistDetail(context, personInfoId), object : OnResponseCallback2<BlackListModel>() {
            override fun onSuccess(blackListModel: BlackListModel?) {
                super.onSuccess(blackListModel)
                try {
                    view!!.blacklistDetail(blackListModel!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                try {
                    view!!.blacklistDetailError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                try {
                    view!!.blacklistDetailError()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 通知后台消息已读
     */
    fun isRead(context: HttpCycleContext?, faceUrlId: Int) {
        // Passes a plain OnResponseCallback and calls no view method, whatever the result.
        MemberShipApi.getInstance().isRead(MemberShipParamsSet.isRead(context, faceUrlId), OnResponseCallback())
    }
}
