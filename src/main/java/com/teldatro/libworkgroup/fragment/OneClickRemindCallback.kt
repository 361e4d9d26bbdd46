package com.teldatro.libworkgroup.fragment

import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.libworkgroup.R
import com.teldatro.utils.ToastUtil

/**
 * Answer of "remind all unread" from the readers dialog of the list: the wait dialog closes; on
 * success the remind button of the readers dialog is hidden.
 */
class OneClickRemindCallback(private val fragment: WorkGroupMainFragment) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        fragment.closeDialog()
        val temp = JSONObject.parseObject(result)
        if (temp.getBoolean("isError")) {
            ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.operate_fail))
        } else {
            fragment.unReadUserDialog?.hideOneClickRemindBtn()
            ToastUtil.showToast(fragment.mContext, fragment.getString(R.string.successful_operation))
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        fragment.closeDialog()
        ToastUtil.showToast(fragment.mContext, msg)
    }
}
