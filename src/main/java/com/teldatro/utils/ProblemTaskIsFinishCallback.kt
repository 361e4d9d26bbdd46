/*
 * Opens the problem task screen with historyId under the key "id" when the reply body is not
 * flagged isError. On an error body, a server-side error or a network failure, it shows the
 * message in a toast instead.
 */
package com.teldatro.utils

import android.content.Context
import android.os.Bundle

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.common.OvoRouter

import org.json.JSONObject

/**
 * 查询问题任务是否已处理完成
 */
class ProblemTaskIsFinishCallback(private val historyId: String, private val mContext: Context)
    : OnResponseCallback<String>() {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        if (JSONObject(data).optBoolean("isError")) {
            ToastUtil.showToast(mContext, JSONObject(data).optString("message"))
        } else {
            val bundle = Bundle()
            bundle.putString("id", historyId)
            OvoRouter.build("/libproblem/ProblemTaskModelActivity").with(bundle).navigation()

        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        ToastUtil.showToast(mContext, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        ToastUtil.showToast(mContext, msg)
    }

}
