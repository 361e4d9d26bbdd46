/*
 * Prepares the shared fields and signature of an OkHttpRequestParams. addBaseOkHttpParams hands
 * seven values to addBodyParameterFront, including the current time, the method name and
 * COMMON_AKEY. sortSign then sorts formParams by key, wraps the joined keys and values in
 * COMMON_ASID, and adds the SignUtils.sign result as _sig. Both keys are mutable singleton state
 * changed by the setters, and any parameter added after sortSign stays out of the signed text.
 */
package com.oblaria.okhttplib.okhttp.platform

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.Part
import com.oblaria.okhttplib.utils.ListUtils
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import kotlin.jvm.JvmStatic

object OkHttpParamsHelper {
    private var COMMON_AKEY = "YOUR_AKEY"
    private var COMMON_ASID = "YOUR_ASID"

    private fun DateTime2Str(date: Date): String {
        // A new formatter on each call; it yields fourteen digits, year through second, in the
        // default time zone.
        val formatter = SimpleDateFormat("yyyyMMddHHmmss")
        return formatter.format(date)
    }

    fun setCommonAkey(commonAkey: String) {
        COMMON_AKEY = commonAkey
    }

    fun setCommonAsid(commonAsid: String) {
        COMMON_ASID = commonAsid
    }

    @JvmStatic
    fun addBaseOkHttpParams(params: OkHttpRequestParams?, method: String?): OkHttpRequestParams? {
        params?.apply {
            addBodyParameterFront(PlatformConstants.AID, "YOUR_AID")
            addBodyParameterFront(PlatformConstants.SM, PlatformConstants.sign_method_MD5)
            addBodyParameterFront(PlatformConstants.REQUEST_MODE, "post")
            addBodyParameterFront(PlatformConstants.VERSION, "v1")
            addBodyParameterFront(PlatformConstants.TIMESTAMP, DateTime2Str(Date()))
            addBodyParameterFront(PlatformConstants.MT, method)
            addBodyParameterFront(PlatformConstants.AKEY, COMMON_AKEY)
        }
        return params
    }

    @JvmStatic
    fun sortSign(params: OkHttpRequestParams?): OkHttpRequestParams? {
        params?.apply {
            // Starts as md5; an _sm part's value replaces it, and with several _sm parts the last
            // one in sorted order wins.
            var sm = PlatformConstants.sign_method_MD5
            val str = StringBuilder()
            str.append(COMMON_ASID)
            val formParams = this.formParams
            if (!ListUtils.isEmpty(formParams)) {
                Collections.sort(formParams, PartComparator())
                formParams!!.forEach {
                    if (PlatformConstants.SM == it?.key) {
                        sm = it?.value.toString()
                    }
                    // Example: parts _mt=x and _aid=a sort to _aid, _mt, giving COMMON_ASID +
                    // _aida_mtx + COMMON_ASID.
                    str.append(it?.key).append(it?.value)
                }
            }
            str.append(COMMON_ASID)
            val sign = SignUtils.sign(sm, str.toString())
            addBodyParameter(PlatformConstants.SIG, sign)
        }
        return params
    }
}
