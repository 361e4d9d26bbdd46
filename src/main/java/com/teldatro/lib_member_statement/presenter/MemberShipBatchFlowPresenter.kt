/*
 * Loads member batch flow records page by page and hands them to the attached view. Each call
 * first moves the shared page counter and then sends the request for that page. The anonymous
 * callback parses the reply and calls the view's refresh, load or error method. Refresh resets the
 * counter to 1, and a failed load steps it back so the same page is asked for again.
 */
package com.teldatro.lib_member_statement.presenter

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.lib_member_statement.view.IMemberShipBatchFlowView
import com.teldatro.model.membership.MemberBatchFlowBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipBatchFlowPresenter : BaseMvpPresenter<IMemberShipBatchFlowView?>() {
    /**
     * Last requested page. It starts at 1 and is shared by all calls, so requests that overlap see
     * each other's changes.
     */
    private var pageNum = 1
    override fun initialize() {}
    fun getBatchFlowRecordDetails(
        context: HttpCycleContext,
        depid: String?,
        level: String?,
        startTime: String?,
        tagId: Int,
        isRefresh: Boolean
    ) {
        // A refresh restarts at page 1, while a load asks for the next page; for example, pageNum
        // 2 becomes 3.
        if (isRefresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        // Keeps this call's page so the callback reports it even if later calls have moved pageNum
        // in the meantime.
        val requestedPage = pageNum
        MemberShipApi.getInstance()
            .getBatchFlowRecordDetails(
                MemberShipParamsSet.getBatchFlowRecordDetails(
                    context,
                    depid,
                    startTime,
                    tagId,
                    level,
                    pageNum
                ),
                object : OnResponseCallback2<Any?>() {
                    // Holds the records parsed from the latest successful reply of this request.
                    private lateinit var mMemberBatchFlowBeans: List<MemberBatchFlowBean>
                    override fun onSuccess(obj: Any?) {
                        super.onSuccess(obj)
                        try {
                            // The response text is parsed as a JSON object whose "list" field
                            // holds the records; a parse error is logged and reported to the view
                            // as an error.
                            mMemberBatchFlowBeans = JSON.parseArray(
                                JSONObject.parseObject(obj.toString())
                                    .getString("list"), MemberBatchFlowBean::class.java
                            )
                            // If the view is null, the !! throws here and the catch below handles
                            // it.
                            if (isRefresh) {
                                view!!.getBatchFlowRecordDetailsRefresh(
                                    requestedPage,
                                    mMemberBatchFlowBeans
                                )
                            } else {
                                view!!.getBatchFlowRecordDetailsLoad(
                                    requestedPage,
                                    mMemberBatchFlowBeans
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            view?.getBatchFlowRecordDetailsError()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        // Rolls back a failed load so the next load retries the same page. For
                        // example, a load of page 3 fails, pageNum returns to 2, and the next load
                        // asks for page 3 again. The rollback is skipped if a newer call has
                        // already changed pageNum.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getBatchFlowRecordDetailsError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        // Applies the same rollback as for an error reply, here for a request that
                        // failed outright.
                        if (!isRefresh && pageNum == requestedPage) pageNum--
                        try {
                            view!!.getBatchFlowRecordDetailsError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

}
