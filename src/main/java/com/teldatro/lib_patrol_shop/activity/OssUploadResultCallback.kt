/*
 * Parses the server reply to the patrol commit upload and sends each outcome to
 * CruiseCommitActivity. A reply with isError false and non-blank data becomes a
 * CruiseCommitResult; it is handled first, and then the local cache and sign state are cleared. An
 * error reply either reports its message or, when data holds duration fields, shows the time error
 * dialog. Any exception while parsing, and any transport failure, dismisses mCommitDialog and
 * shows the submit-failed toast.
 */
package com.teldatro.lib_patrol_shop.activity

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import org.json.JSONObject

internal class OssUploadResultCallback constructor(private var activity: CruiseCommitActivity) :
    StringHttpRequestCallback() {
    public override fun onSuccess(responseString: String?) {
        super.onSuccess(responseString)
        // A blank response is ignored completely, so the commit dialog is not dismissed on this
        // path.
        if (!StringUtils.isBlank(responseString)) {
            var str: String? = ""
            try {
                val dataObject = JSONObject(responseString!!)
                if (!dataObject.optBoolean("isError")) {
                    str = JSONObject(responseString).optString("data")
                    if (!StringUtils.isBlank(str)) {
                        val cruiseCommitResult: CruiseCommitResult =
                            (JSON.parseObject(
                                str,
                                CruiseCommitResult::class.java
                            ))
                        activity.handlerLiveTaskResult(cruiseCommitResult)
                        // The result is handled before the database and sign state are cleared, so
                        // clearing happens only after handlerLiveTaskResult returns without
                        // throwing.
                        activity.clearDbAndSign()
                    }
                } else {
                    //后台进行统一封装返回，前端进行判定返回提示
                    str = JSONObject(responseString).optString("data")
                    val code = dataObject.optString("code")
                    // When data is blank, the error is reported and nothing else happens. Code
                    // 90991 passes the code as the second argument. Any other code passes the data
                    // string, which is blank here.
                    if (StringUtils.isBlank(str)) {
                        if (code == "90991") {
                            activity.commitLiveTaskSuccessError(dataObject.optString("message"), code)
                        } else {
                            activity.commitLiveTaskSuccessError(
                                dataObject.optString("message"),
                                dataObject.optString("data")
                            )
                        }
                        return
                    }
                    // getJSONObject throws if data is not a JSON object, and the catch below then
                    // shows the failure toast. optInt gives 0 for a missing key.
                    val currentDuration: Int = dataObject.getJSONObject("data").optInt("currentDuration")
                    val requiredDuration: Int = dataObject.getJSONObject("data").optInt("requiredDuration")
                    // For example, currentDuration 120 and requiredDuration 300 show the dialog
                    // with those values. If both are missing, 0 < 0 is false and nothing further
                    // happens.
                    if (currentDuration < requiredDuration) {
                        activity.showTimeErrorDialog(currentDuration, requiredDuration)
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The cleanup has its own try, so a failure while dismissing the dialog or showing
                // the toast is only printed.
                try {
                    if (activity.mCommitDialog != null) {
                        activity.mCommitDialog?.dismiss()
                    }
                    ToastUtil.showToast(
                        activity.applicationContext,
                        activity.getString(R.string.handover_submit_fail)
                    )
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
        try {
            // resultCode is passed as the first argument and errorMessage as the second.
            activity.commitLiveTaskSuccessError(resultCode, errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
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
