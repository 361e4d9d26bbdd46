/*
 * Hands one calendar history response to the activity. onStart shows loading only on refresh. Then
 * onSuccess, onSuccessError or onFailure updates calendarStateView, dataList2, adapter2 and
 * calendarLayout. Empty or failed responses show empty or retry, and some of them also shrink the
 * calendar.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseShopHistoryResult
import com.socks.library.KLog

class CalendarHistoryCallback(
    private val activity: CruiseShopHistoryActivity,
    private val isRefresh: Boolean?
) : OnResponseCallback2<List<CruiseShopHistoryResult>>() {

    override fun onStart() {
        super.onStart()
        // isRefresh is nullable, and null counts as false, so loading shows only on an explicit
        // refresh.
        if (isRefresh == true) {
            activity.binding.calendarStateView.showLoading()
        }
    }

    override fun onSuccess(jsonData: List<CruiseShopHistoryResult>?, infoCount: Int?) {
        super.onSuccess(jsonData, infoCount)
        if (jsonData != null) {
            // Assigned before the emptiness check, so dataList2 holds the newest response even
            // when it is empty.
            activity.dataList2 = jsonData
            if (!ListUtils.isEmpty(activity.dataList2)) {
                KLog.i("CruiseShopHistoryActivity", "getHistoryList onSuccess~data[0].isComplete:${jsonData[0]?.complete}")
                activity.binding.calendarStateView.showContent()
                activity.adapter2?.clearList()
                activity.adapter2?.setList(activity.dataList2)
                activity.adapter2?.notifyDataSetChanged()
            } else {
                activity.adapter2?.clearList()
                activity.adapter2?.notifyDataSetChanged()
                activity.binding.calendarStateView.showEmpty()
                activity.binding.calendarLayout.shrink()
            }
            // Runs after both list branches, but not when jsonData is null.
            activity.checkLastScanPos()
        } else {
            activity.adapter2?.clearList()
            activity.adapter2?.notifyDataSetChanged()
            activity.binding.calendarStateView.showEmpty()
        }
    }

    override fun onSuccessError(code: String?, msg: String?) {
        super.onSuccessError(code, msg)
        activity.setRefresh(false)
        // Retry shows only on the first page; for later pages the state view keeps what it shows.
        if (activity.pageNumber == 1) {
            activity.binding.calendarStateView.showRetry()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        activity.binding.calendarStateView.showEmpty()
        activity.setRefresh(false)
        activity.binding.calendarLayout.shrink()
    }
}
