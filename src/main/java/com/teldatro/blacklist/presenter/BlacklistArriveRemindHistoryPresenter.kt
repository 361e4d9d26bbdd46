/*
 * Loads remind history pages from the membership API for a department, time range and process,
 * thirty records per page. Each page goes to the view either as a fresh list or as an appended
 * load. The presenter keeps the current page number between calls: a refresh resets it to 1, a
 * load-more advances it before the request, and a failed load-more steps it back so the same page
 * is asked for next time.
 */
package com.teldatro.blacklist.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.membership.MemberShipApi
import com.teldatro.api.membership.MemberShipParamsSet
import com.teldatro.blacklist.icruiseview.IBlackListArriveRemindHistoryView
import com.teldatro.model.membership.BlackListRemindModel
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class BlacklistArriveRemindHistoryPresenter : BaseMvpPresenter<IBlackListArriveRemindHistoryView?>() {
    /**
     * Page most recently requested; shared by every getHistory call on this presenter instance.
     */
    private var pageNumber = 1
    private val pageSize = 30

    /**
     * 获取历史记录
     */
    fun getHistory(context: HttpCycleContext, depid: String?, startTime: String?, endTime: String?, processId: String?, isRefresh: Boolean) {
        if (isRefresh) {
            pageNumber = 1
        } else {
            // Lowered again when this load-more fails.
            pageNumber++
        }
        // Snapshot of the page this call asked for, so a failure only rolls back if no later call
        // has moved pageNumber since. For example, page 3 loads more and asks for 4; a refresh
        // meanwhile sets 1; the failing request for 4 then sees 1 and leaves it alone.
        val requestedPage = pageNumber

        MemberShipApi.getInstance().getHistory(
                MemberShipParamsSet.getHistory(context, depid, startTime, endTime, processId, pageNumber, pageSize),
                object : OnResponseCallback2<BlackListRemindModel>() {
                    override fun onSuccess(blackListRemindModel: BlackListRemindModel?) {
                        super.onSuccess(blackListRemindModel)
                        try {
                            // The isRefresh captured when the call was made decides replace versus
                            // append, not the page number at response time.
                            if (isRefresh) {
                                view!!.getHistoryRefresh(blackListRemindModel!!.list)
                            } else {
                                view!!.getHistoryLoad(blackListRemindModel!!.list)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        if (!isRefresh && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getHistoryError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        if (!isRefresh && pageNumber == requestedPage) pageNumber--
                        try {
                            view!!.getHistoryError()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
        )
    }

    override fun initialize() {

    }

}
