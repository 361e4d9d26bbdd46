/*
 * Handles the response to a certificate detail-list request. It unwraps a data payload nested
 * twice, parses it into certificate beans, and opens a web view on the first certificate. If there
 * is none, it opens a creation page keyed by fieldId and the activity's userId. A parse exception
 * and a transport failure both end in the same data-error toast.
 */
package com.teldatro.lib_contacts.ui

import com.teldatro.api.OnResponseCallback2
import com.teldatro.lib_contacts.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.certificate.CertificateDetailListBean
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

import org.json.JSONObject

class DetailListCallback(private val fieldId:Int,private val activity:UserInfoActivity) :OnResponseCallback2<String>(){
    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        try {
            // A null or malformed body throws here and lands in the catch below; a body flagged
            // isError does nothing and shows no toast.
            if (!JSONObject(data).optBoolean("isError")) {
                val datas = JSONObject(data).optString("data")
                // The outer data string holds an object whose own data field is the list JSON.
                val dataInfo =  JSONObject(datas).optString("data")
                // This cast is unchecked, so the element type comes only from DetailListTypeToken.
                val info = GsonUtils.fromJson<Any>(dataInfo, DetailListTypeToken().type) as List<CertificateDetailListBean>
                if (!ListUtils.isEmpty(info)) {
                    // open the existing certificate
                    WebViewIntentUtils.startNewWebView(
                        2043,
                        "",
                        info[0].commonId,
                        "",
                        ""
                    )
                } else {
                    // no certificate yet: open the creation page
                    WebViewIntentUtils.startNewWebView(
                        2042,
                        "",
                        fieldId.toString(),
                        "",
                        "",
                        activity.userId.toString()
                    )
                }
            }
        } catch (e: Exception) {
            ToastUtil.showToast(activity, activity.getString(R.string.data_error))
        }
    }

    override fun onFailure(errorCode: Int, msg: String?) {
        super.onFailure(errorCode, msg)
        ToastUtil.showToast(activity, activity.getString(R.string.data_error))
    }
}
