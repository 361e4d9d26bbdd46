/*
 * Handles the commit response for the cruise fragment. When the body's isError flag is false, the
 * master path notifies the master commit and checks working time, while the other path clears drag
 * state and notifies the cooperative commit. An isError body and a success error both go to
 * handleErrorCode with code and message, and a network failure is only logged.
 */
package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.api.OnResponseCallback
import com.socks.library.KLog
import org.json.JSONObject

internal class SubmitCruiseCommitCallback(private val isMaster: Boolean,val fragment: CruiseShopChangeFragment) : OnResponseCallback<String?>() {
    override fun onSuccess(data: String?) {
        KLog.d("CSChangeFragment", "onSuccess:===>$data")
        // A malformed body makes the JSONObject constructor throw, and optBoolean gives false when
        // isError is missing, which counts as success.
        val dataJson = JSONObject(data)
        val isError = dataJson.optBoolean("isError")
        if (!isError) {
            if (isMaster) {
                if (fragment.callBack != null) {
                    fragment.callBack!!.onMasterCommit()
                }
                fragment.checkOutWorkingTime(true)
            } else {
                fragment.clearDragCruise()
                if (fragment.callBack != null) {
                    fragment.callBack!!.onCommitCoordinate()
                }
            }
        } else {
            val resultCode = dataJson.optString("code")
            val errorMessage = dataJson.optString("message")
            fragment.handleErrorCode(resultCode, errorMessage)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.i("ShopChooseActivity", "submitCooperator#onSuccessError $resultCode , $errorMessage")
        fragment.handleErrorCode(resultCode, errorMessage)
    }

    /**
     * The empty override does not call super, so the base class start handling does not run.
     */
    override fun onStart() {}
    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        KLog.i("ShopChooseActivity", "getInviteList#onFailure $errorCode , $msg")
    }
}
