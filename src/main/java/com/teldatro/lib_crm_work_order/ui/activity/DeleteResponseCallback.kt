/*
 * Handles the server reply to deleting the form shown in the detail activity. Each callback first
 * closes the activity's progress dialog. A reply whose isError flag is false shows a success
 * toast, posts a list-refresh event and finishes the activity. An error reply, a result-code error
 * or a transport failure only shows a toast, and the screen stays open.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import com.alibaba.fastjson.JSONObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_crm_work_order.event.DynamicRefreshFormListEvent
import com.teldatro.libformwidget.R
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class DeleteResponseCallback(private val activity: DynamicFormDetailsActivity) :
    OnResponseCallback<String>() {
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        activity.closeDialog()
        val json = JSONObject.parseObject(data)
        // The data is parsed as JSON. Only isError false leaves the screen.
        if (!json.getBoolean("isError")) {
            ToastUtil.showToast(
                activity,
                activity.getString(R.string.delete_success)
            )
            //刷新列表
            EventBus.getDefault().post(DynamicRefreshFormListEvent())
            activity.finish()
            return
        }
        // Reached when isError is true. The server's result text is appended after the localized
        // failure message.
        ToastUtil.showToast(
            activity,
            activity.getString(R.string.delete_failed) + " " + json.getString("result")
        )
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        activity.closeDialog()
        ToastUtil.showToast(
            activity,
            errorMessage
        )
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        activity.closeDialog()
        ToastUtil.showToast(
            activity,
            msg
        )
    }

}
