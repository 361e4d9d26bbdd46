/*
 * Same flow as the list callback, but for a wrapped result: onSuccess unwraps content and passes
 * null when the response itself is null. Errors and failures go to the activity's shared handlers,
 * and loading shows only on an explicit refresh.
 */
package com.teldatro.lib_patrol_shop.activity

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.MyCruiseShopHistoryListResult

class HistoryResultCallback(
    private val activity: CruiseShopHistoryActivity,
    private val isRefresh: Boolean?
) : OnResponseCallback<MyCruiseShopHistoryListResult>() {

    override fun onStart() {
        super.onStart()
        if (isRefresh == true) {
            activity.binding.cruiseHistoryStateview.showLoading()
        }
    }

    override fun onSuccess(jsonData: MyCruiseShopHistoryListResult?) {
        super.onSuccess(jsonData)
        activity.onHistoryListSuccess(jsonData?.content)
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
