/*
 * Handles the sync-record response for a save that carries pictures. It calls the same endpoint as
 * SaveLiveCheckV1Callback, with the dialog flag fixed to false. A non-null success gives the view
 * the position, detailId, the picture list, the result and status. Server errors and transport
 * failures go to saveLiveCheckV1Error.
 */
package com.teldatro.lib_patrol_shop.presenter

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog

class SaveLiveCheckV1PicsCallback(
    context: Context,
    private val presenter: CruiseShopPresenter,
    private val position: Int,
    private val detailId: String?,
    private val list: List<CruiseShopParentListPic>,
    private val status: Int,
    requestType: Int
) : OnResponseCallback<LiveCheckResult>(context, requestType, "shopweb-check/live-check-task-model/syncRecord/v1", false) {
    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i("CruiseShopPresenter", "saveLiveCheckV1Pics#onSuccess==> data:$data")
            // A null result is logged, but no view call is made.
            if (data != null) {
                // toMutableList gives the view its own list, so changes it makes do not affect the
                // list this callback was built with.
                presenter.view?.saveLiveCheckV1PicsSuccess(position, detailId, list.toMutableList(), data, status)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            presenter.view?.saveLiveCheckV1Error(errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The integer failure code is dropped; only the message is forwarded.
     */
    override fun onFailure(resultCode: Int, errorMessage: String?) {
        super.onFailure(resultCode, errorMessage)
        try {
            presenter.view?.saveLiveCheckV1Error(errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
