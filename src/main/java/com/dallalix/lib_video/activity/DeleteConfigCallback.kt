/*
 * Handles the reply to a delete-config request. On success it reloads the event label list with
 * the arguments 1 and false. On a server error or a transport failure it shows the returned
 * message as a toast.
 */
package com.dallalix.lib_video.activity

import android.app.Activity
import com.teldatro.api.OnResponseCallback
import com.teldatro.utils.ToastUtil

class DeleteConfigCallback(context: Activity?, private val activity: VideoActivity) : OnResponseCallback<String>(context) {

    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        activity.getEventLabelList(activity, 1, false)
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        ToastUtil.showToast(activity, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        ToastUtil.showToast(activity, msg)
    }
}
