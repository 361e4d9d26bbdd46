/*
 * Logs the result of unregistering push info on the server under the HomeOldActivity tag. Success
 * logs a success line; a business error and a transport failure both log the same failure line
 * after delegating to the superclass.
 */
package com.dallalix.teldatro.ui

import com.teldatro.api.OnResponseCallback
import com.socks.library.KLog

internal class HomeOldActivityPushLogoutCallback : OnResponseCallback<Any>() {
    override fun onSuccess(data: Any?) {
        super.onSuccess(data)
        KLog.d("HomeOldActivity", "Push Info unRegister to Server Success.")
    }

    override fun onSuccessError(resultCode: String?, message: String?) {
        super.onSuccessError(resultCode, message)
        KLog.d("HomeOldActivity", "Push Info unRegister to Server Failure.")
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        KLog.d("HomeOldActivity", "Push Info unRegister to Server Failure.")
    }
}
