/*
 * Turns the server's reply to a live task commit into calls on a CruiseCommitNewActivity. A parsed
 * success is handed to the activity, which then clears its stored data. An error reply goes either
 * to commitLiveTaskSuccessError or to a duration dialog. A parse error or a transport failure
 * closes the commit dialog and shows the submit-failed toast.
 */
package com.teldatro.lib_patrol_shop.activity

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONObject

class CommitImageUploadCallback(private val activity: CruiseCommitNewActivity) : StringHttpRequestCallback() {

    override fun onSuccess(s: String?) {
        super.onSuccess(s)
        // A blank body triggers nothing here, not even a dialog dismissal or a toast.
        if (!StringUtils.isBlank(s)) {
            try {
                val jsonObject = JSONObject(s)
                // optBoolean reads a missing "isError" key as false, so such a body counts as a
                // success.
                if (!jsonObject.optBoolean("isError")) {
                    // 获取data，因为data可能为空
                    val data = JSONObject(s).optString("data")
                    if (!StringUtils.isBlank(data)) {
                        val bean = JSON.parseObject(
                            data,
                            CruiseCommitResult::class.java
                        )
                        // clearDbAndSign runs only after the result has been handled; if either
                        // call throws, the catch below shows the failure toast.
                        activity.handlerLiveTaskResult(bean)
                        activity.clearDbAndSign()
                    }
                } else {
                    // getJSONObject 方法如果不成功会抛错误，所以选择手动解析
                    val errorData = JSONObject(s).optString("data")
                    val code = jsonObject.optString("code")
                    // With blank data, the second argument is the code only for 90991 and
                    // otherwise the blank data string, so code "500" sends (message, "").
                    if (StringUtils.isBlank(errorData)) {
                        // code为90991时，以code作为第二个参数
                        if (code == "90991") {
                            activity.commitLiveTaskSuccessError(
                                jsonObject.optString(
                                    "message"
                                ), code
                            )
                            return
                        }
                        activity.commitLiveTaskSuccessError(
                            jsonObject.optString("message"),
                            jsonObject.optString("data")
                        )
                    } else {
                        // Here data must be a JSON object, or getJSONObject throws into the catch;
                        // a missing field reads as 0. Only a shortfall, such as current 30 against
                        // required 60, opens the dialog.
                        val currentDuration =
                            jsonObject.getJSONObject("data").optInt(
                                "currentDuration"
                            )
                        val requiredDuration =
                            jsonObject.getJSONObject("data").optInt(
                                "requiredDuration"
                            )
                        if (currentDuration < requiredDuration) {
                            activity.showTimeErrorDialog(currentDuration, requiredDuration)
                            return
                        }
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
                // The nested try keeps an error raised while dismissing or toasting from escaping
                // the callback.
                try {
                    if (activity.mCommitDialog != null) {
                        activity.mCommitDialog?.dismiss()
                    }
                    ToastUtil.showToast(
                        activity.applicationContext,
                        activity.getString(R.string.handover_submit_fail)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            // The arguments go in as (code, message), the reverse of the (message, code) order
            // used in onSuccess.
            activity.commitLiveTaskSuccessError(resultCode, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        try {
            // errorCode and msg are not shown; the user sees only the generic submit-failed toast.
            if (activity.mCommitDialog != null) {
                activity.mCommitDialog?.dismiss()
            }
            ToastUtil.showToast(
                activity.applicationContext,
                activity.getString(R.string.handover_submit_fail)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
