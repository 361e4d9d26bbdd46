/*
 * Makes the detail screen reload its handover book however the appreciation request ends: success,
 * a success reply carrying an error code, or a transport failure, each after the base handling
 * runs.
 */
package com.teldatro.libworkgroup.activity

import com.teldatro.api.OnResponseCallback

class CompleteAppreciationCallback(private val activity: WorkCircleDetailActivity) : OnResponseCallback<Any>(activity) {
    override fun onSuccess(entity: Any?) {
        super.onSuccess(entity)
        activity.getHandoverBook()
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        activity.getHandoverBook()
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        activity.getHandoverBook()
    }
}
