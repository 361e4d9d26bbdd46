/*
 * Logs the result of unregistering push info from the server under the HomeActivity tag, after the
 * base callback runs: one line on success, and the same failure line for both an error result and
 * a transport failure.
 */
package com.dallalix.teldatro.ui

import com.teldatro.api.OnResponseCallback
import com.socks.library.KLog

class HomeJPushLoginOutCallback : OnResponseCallback<Any?>() {
    override fun onSuccess(o: Any?) {
        super.onSuccess(o)
        KLog.d("HomeActivity", "Push Info unRegister to Server Success.")
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        KLog.d("HomeActivity", "Push Info unRegister to Server Failure.")
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        KLog.d("HomeActivity", "Push Info unRegister to Server Failure.")
    }
}
