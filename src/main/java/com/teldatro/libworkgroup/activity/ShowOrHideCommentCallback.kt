/*
 * After a comment is shown or hidden, replaces the handover book's comment list with the one
 * returned in the reply and redraws comments in the activity's current expanded state. Failures
 * show a retry toast.
 */
package com.teldatro.libworkgroup.activity

import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.libworkgroup.R
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.handover.HandoverBookCommentBo
import com.teldatro.utils.ToastUtil

import org.json.JSONObject

class ShowOrHideCommentCallback(private val handoverBookBo: HandoverBookBo, private val activity: WorkCircleDetailActivity) : StringHttpRequestCallback() {

    override fun onSuccess(result: String?) {
        val temp = com.alibaba.fastjson.JSON.parseObject(result)
        if (!temp!!.getBoolean("isError")) {
            // The data field is read as a string with org.json and then parsed into
            // HandoverBookCommentBo objects by fastjson. A reply flagged isError changes nothing.
            val data = JSONObject(result).optString("data")
            val comments = com.alibaba.fastjson.JSON.parseArray(data,
                    HandoverBookCommentBo::class.java)
            handoverBookBo.comment = comments
            activity.showComment(activity.mIsExpend)
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        ToastUtil.showToast(activity, R.string.error_please_again)
    }
}
