/*
 * Handles the response to a contract delete request for the detail screen. The body is parsed as
 * JSON. An isError of false shows a success toast, returns RESULT_OK and closes the screen. An
 * error flag or a transport failure only shows a failure toast and leaves the screen open.
 */
package com.teldatro.crm.activity

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.teldatro.api.OnResponseCallback
import com.teldatro.crm.R
import com.teldatro.utils.ToastUtil

class CrmContractDeleteCallback(private val activity: CrmContractDetailNewActivity) : OnResponseCallback<String>() {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        val result = JSONObject.parseObject(data)
        if (!result.getBoolean("isError")) {
            ToastUtil.showToast(activity, activity.getString(R.string.delete_success));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.delete_failed));
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        ToastUtil.showToast(activity, activity.getString(R.string.delete_failed));
    }
}
