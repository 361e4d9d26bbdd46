/*
 * Turns the reply to an accept-coordinator request into one call to
 * PendingSwitchUtils.acceptCoordinatorResult, together with the taskId and checkType given at
 * construction. A body whose isError is not true passes its message with true. An isError body, a
 * server-side error or a network failure passes the error text with false.
 */
package com.teldatro.utils

import android.content.Context

import com.teldatro.api.OnResponseCallback

import org.json.JSONObject

class AcceptCoordinatorCallback(private val mContext: Context, private val taskId: Int, private val checkType: Int) : OnResponseCallback<String>() {

    override fun onSuccess(data: String?) {
        val jsonObject = JSONObject(data)
        // optBoolean returns false when the key is missing, so a body without isError is treated
        // as success.
        if (!jsonObject.optBoolean("isError")) {
            val resultStr = jsonObject.optString("message")
            PendingSwitchUtils.acceptCoordinatorResult(mContext, resultStr, true, taskId, checkType)
        } else {
            val message = jsonObject.optString("message")
            PendingSwitchUtils.acceptCoordinatorResult(mContext, message, false, taskId, checkType)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        PendingSwitchUtils.acceptCoordinatorResult(mContext, errorMessage, false, taskId, checkType)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        PendingSwitchUtils.acceptCoordinatorResult(mContext, msg, false, taskId, checkType)
    }

    /**
     * The empty body replaces the base start handling with nothing.
     */
    override fun onStart() {}
}
