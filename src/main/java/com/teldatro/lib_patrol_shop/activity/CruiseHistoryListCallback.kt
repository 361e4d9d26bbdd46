/*
 * Handles the response of the one-day patrol history request for
 * CruiseShopHistoryPersonPathActivity, writing directly into its dataList2, adapter2 and calendar
 * state view. A non-empty result replaces the adapter contents, while an empty or null result
 * clears them and shows the empty state. Only the success path goes on to call getJourneySummary,
 * which inserts the journey header row above the records. The failure and error paths end the
 * refresh instead.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseShopHistoryResult

class CruiseHistoryListCallback(val isRefresh: Boolean?, private val activity: CruiseShopHistoryPersonPathActivity) : OnResponseCallback2<List<CruiseShopHistoryResult>>() {

    override fun onSuccess(result: List<CruiseShopHistoryResult>?, total: Int?) {
        super.onSuccess(result, total)
        if (null != result) {
            activity.dataList2 = result
            if (!ListUtils.isEmpty(activity.dataList2)) {
                activity.binding.calendarStateView.showContent()
                activity.adapter2?.clearList()
                activity.adapter2?.setList(activity.dataList2)
                activity.adapter2?.notifyDataSetChanged()
            } else {
                activity.adapter2?.clearList()
                activity.adapter2?.notifyDataSetChanged()
                activity.binding.calendarStateView.showEmpty()
                // An empty non-null list also collapses the calendar; a null result leaves the
                // calendar as it is.
                activity.binding.calendarLayout.shrink()
            }
        } else {
            activity.adapter2?.clearList()
            activity.adapter2?.notifyDataSetChanged()
            activity.binding.calendarStateView.showEmpty()
        }
        activity.getJourneySummary(isRefresh)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        activity.binding.calendarStateView.showEmpty()
        activity.setRefresh(false)
        activity.binding.calendarLayout.shrink()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        activity.setRefresh(false)
        activity.binding.calendarStateView.showRetry()
    }

    override fun onStart() {
        super.onStart()
        // isRefresh is nullable, so only an explicit true shows the loading state.
        if (true == isRefresh) {
            activity.binding.calendarStateView.showLoading()
        }
    }


}
