/*
 * On success, either shows the error body's text in a toast or builds a plan-check web page URL
 * and opens it in the store-plan web screen. The payload is nested: the outer "data" is a JSON
 * string, and its own "data" is another JSON string holding the task fields.
 */
package com.teldatro.utils

import android.content.Context
import android.net.Uri

import com.teldatro.api.OnResponseCallback
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.webview.WebViewIntentUtils

import org.json.JSONObject

class DispatchCreateCheckCallback(private val mContext: Context, private val storePlanId: Long) : OnResponseCallback<String>() {


    override fun onSuccess(data: String?) {
        super.onSuccess(data)

        // On an error body, the toast shows the "result" field, not "message".
        if (JSONObject(data).optBoolean("isError")) {
            val result = JSONObject(data).optString("result")
            ToastUtil.showToast(mContext, result)
        } else {
            // Each level is a string, so it is parsed again with JSONObject before its fields are
            // read.
            val result = JSONObject(data).optString("data")

            val optJsonObject = JSONObject(result).optString("data")

            val inspectionTaskId = JSONObject(optJsonObject).optString("inspectionTaskId")
            val planName = JSONObject(optJsonObject).optString("planName")
            val taskStartTime = JSONObject(optJsonObject).optString("taskStartTime")
            val taskEndTime = JSONObject(optJsonObject).optString("taskEndTime")

            val url: String
            // optString returns the text "null" for a JSON null and an empty string for a missing
            // key, so both count as having no inspection task. For example, "123" gives a URL
            // ending in inspectionTaskId=123. An empty value falls back to
            // dispatchSubTaskId=storePlanId, plus the Uri-encoded plan name and start and end
            // times.
            url = if (inspectionTaskId != null &&  inspectionTaskId != "null" && inspectionTaskId.isNotEmpty()) {
                WebViewIntentUtils.getBaseHttpsUrl() + "webview/plan-check/index.html#/home?type=7&isCreated=1&from=inspectionTaskId&inspectionTaskId=" + inspectionTaskId
            } else {
                WebViewIntentUtils.getBaseHttpsUrl() + "webview/plan-check/index.html#/home?type=7&isCreated=1&from=dispatchSubTaskId&dispatchSubTaskId=" + storePlanId + "&planName=" + Uri.encode(planName) + "&taskStartTime=" + Uri.encode(taskStartTime) + "&taskEndTime=" + Uri.encode(taskEndTime)
            }


            OvoRouter.build("/lib_patrol_shop/CruiseStorePlanWebActivity").withString("tab_message", url).navigation()
        }

    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        // Shows resultCode when it is non-null and falls back to errorMessage. onFailure is not
        // overridden, so network failures get only the base handling.
        ToastUtil.showToast(mContext, resultCode ?: errorMessage)
    }


}
