/*
 * Handles the one-click remind reply. It closes the activity's dialog and reads the isError flag
 * from the JSON reply. It then shows a fail or success toast, and on success it also hides the
 * remind button in the unread dialog.
 */
package com.teldatro.libworkgroup.activity

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.libworkgroup.R
import com.teldatro.utils.ToastUtil

class OneClickRemindCallback(private val activity: WorkCircleDetailActivity) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        activity.closeDialog()
        val temp = JSONObject.parseObject(result)
        if (temp.getBoolean("isError")) {
            ToastUtil.showToast(activity.mContext, activity.getString(R.string.operate_fail))
        } else {
            // The unread dialog may not exist, so the button is hidden only when it does.
            if (activity.unReadDialog != null) {
                activity.unReadDialog!!.hideOneClickRemindBtn()
            }
            ToastUtil.showToast(activity.mContext, activity.getString(R.string.successful_operation))
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        activity.closeDialog()
        // The failure message from the request layer is shown as the toast text.
        ToastUtil.showToast(activity.mContext, msg)
    }
}
