/*
 * Passes each outcome of a history list request to the activity's onHistoryListSuccess,
 * onHistoryListError or onHistoryListFailure, so the list handling stays in the activity. onStart
 * shows cruiseHistoryStateview loading only when isRefresh is true; null or false leaves the view
 * unchanged.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback2
import com.teldatro.model.cruise.CruiseShopHistoryResult

/**
 * 获取巡查历史列表的回调类
 */
class HistoryListCallback(
    private val activity: CruiseShopHistoryActivity,
    private val isRefresh: Boolean?
) : OnResponseCallback2<CruiseShopHistoryResult>() {

    override fun onStart() {
        super.onStart()
        if (isRefresh == true) {
            activity.binding.cruiseHistoryStateview.showLoading()
        }
    }

    override fun onSuccess(jsonData: List<CruiseShopHistoryResult>?, infoCount: Int?) {
        super.onSuccess(jsonData, infoCount)
        activity.onHistoryListSuccess(jsonData)
    }

    override fun onSuccessError(code: String?, msg: String?) {
        super.onSuccessError(code, msg)
        activity.onHistoryListError()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        activity.onHistoryListFailure()
    }
}
