/*
 * Handles the response to the picture sync, which is sent to the same endpoint as the record sync
 * and never shows a loading indicator. On success it returns the pictures that were sent, together
 * with the response, to the dialog. On an error or failure it closes the dialog first and then
 * shows the message as a toast.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.content.Context
import com.teldatro.api.OnResponseCallback
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * 添加图片的接口
 */
class SaveLiveCheckV1PicsCallback(
    context: Context,
    private val dialog: CruiseTempCheckItemDialog,
    private val list: List<CruiseShopParentListPic>,
    requestCode: Int
) : OnResponseCallback<LiveCheckResult>(context, requestCode, "shopweb-check/live-check-task-model/syncRecord/v1", false) {
    override fun onSuccess(data: LiveCheckResult?) {
        super.onSuccess(data)
        try {
            KLog.i(dialog.TAG, "saveLiveCheckV1Pics#onSuccess==> data:$data")
            // Unlike the record callback, this passes the data even when it is null, so
            // saveLiveCheckV1PicsSuccess must handle a null response.
            dialog.saveLiveCheckV1PicsSuccess(list, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // These error paths have no try/catch, so any exception from closeDialog or the toast
        // propagates out of the callback.
        dialog.closeDialog()
        ToastUtil.showToast(dialog.mActivity.applicationContext, errorMessage)
    }

    override fun onFailure(resultCode: Int, errorMessage: String?) {
        super.onFailure(resultCode, errorMessage)
        dialog.closeDialog()
        ToastUtil.showToast(dialog.mActivity.applicationContext, errorMessage)
    }
}
