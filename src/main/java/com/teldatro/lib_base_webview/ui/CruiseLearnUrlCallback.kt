/*
 * Handles a JSON reply whose isError flag picks the path. When the flag is false, the data string
 * is passed with the Model's shop, material and domain fields to getCloudCourseUrl; otherwise the
 * message field is shown as a toast.
 */
package com.teldatro.lib_base_webview.ui

import com.teldatro.api.OnResponseCallback
import com.teldatro.model.cruise.Model
import com.teldatro.utils.ToastUtil
import org.json.JSONObject

class CruiseLearnUrlCallback(
    private val activity: BaseWebViewActivity<*, *>,
    private val bean: Model
) : OnResponseCallback<String>(activity) {

    override fun onSuccess(s: String?) {
        super.onSuccess(s)

        // optBoolean returns false when isError is absent, so a reply without the flag takes the
        // success branch. The body is parsed again for each field read.
        if (!JSONObject(s).optBoolean("isError")) {
            val mUrl1 = JSONObject(s).optString("data")
            activity.getCloudCourseUrl(mUrl1, bean.shopId, bean.materialId, bean.domainName)
        } else {
            val msg = JSONObject(s).optString("message")
            ToastUtil.showToast(activity, msg)
        }
    }

    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
        super.onSuccessError(resultCode, errorMessage)
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
    }
}
