/*
 * Handles the server's user check response by flagging the input and showing an error message
 * under the phone, code or email field. Only responses whose isError is true change the screen.
 * The message string picks which field gets text, and an unrecognised message sets the input flag
 * without showing any text.
 */
package com.teldatro.lib_contacts.ui

import android.view.View
import android.widget.LinearLayout
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.lib_contacts.R
import com.teldatro.utils.StringUtils
import com.teldatro.widget.XEditText
import org.json.JSONObject

internal class ContactAddActivityCheckUserCallback(private val userCode: String?, private val activity: ContactAddActivity, private val view: XEditText): StringHttpRequestCallback() {

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        // The body is parsed again to read the message; data that is not a JSON object throws
        // JSONException here.
        if (JSONObject(data).optBoolean("isError")) {
            val message = JSONObject(data).optString("message")
            // With no userCode, the checked view itself is cast to LinearLayout and passed, so it
            // must be a LinearLayout in that case; otherwise null is passed.
            if (StringUtils.isBlank(userCode))
                activity.changeInputBg(view as LinearLayout, true)
            else
                activity.changeInputBg(null, true)
            when (message) {
                "PHONE_NUMBER_ERROR" -> {
                    activity.mBinding.tvPhoneError.visibility = View.VISIBLE
                    activity.mBinding.tvPhoneError.text = activity.getString(R.string.phone_format_tip)
                }
            "USER_NAME_DUPLICATE" -> {
                activity.mBinding.tvCodeError.visibility = View.VISIBLE
                activity.mBinding.tvCodeError.text = activity.getString(R.string.user_name_duplicate)
            }
            "PHONE_NUMBER_ALREADY_EXIST" -> {
                activity.mBinding.tvPhoneError.visibility = View.VISIBLE
                activity.mBinding.tvPhoneError.text = activity.getString(R.string.phone_registered)
            }
            "MAIL_ALREADY_EXIST" -> {
                activity.mBinding.tvEmailError.visibility = View.VISIBLE
                activity.mBinding.tvEmailError.text = activity.getString(R.string.email_exist)
            }
            else -> {
                }
            }
        }
    }
}
