/*
 * Turns an error code string returned by the server into a localized message from the app's string
 * resources. A null context yields null and a null code yields the generic null-error string. A
 * listed code yields its own message, and any other code is returned unchanged so the caller still
 * has text to show.
 */
package com.teldatro.utils

import android.content.Context
import com.teldatro.lib_common.R

/**
 * 解析返回的错误代码
 */
object ResultCodeUtil {
    @JvmStatic
    fun parseErrorCode(errorCode: String?, context: Context?): String? {
        if (context == null) {
            return null
        }
        if (errorCode == null) {
            return context.resources.getString(R.string.error_str_null)
        }
        // Matching is exact and case-sensitive: "NO_DATA" gives the no_data text, while "no_data"
        // falls to the else branch. context.getString and context.resources.getString read the
        // same resource, so the two forms behave alike.
        when (errorCode) {
            "NO_DATA" -> return context.getString(R.string.no_data)
            "LOGIN_FAILED" -> return context.getString(R.string.login_failed_username_password_error)
            "INVALID_PARAMETER" -> return context.resources.getString(R.string.parameter_not_valid)
            "DUPLICATE" -> return context.resources.getString(R.string.contact_label_name_repetition)
            "USERNAME_REGISTERED" -> return context.getString(R.string.username_has_been_registered)
            "PHONE_REGISTERED" -> return context.getString(R.string.phone_number_has_been_registered)
            "INVALID_PHONE_FORMAT" -> return context.getString(R.string.phone_number_not_correct)
            "PASSWORD_NOT_NULL" -> return context.getString(R.string.password_can_not_be_empty)
            "EMAIL_REGISTERED" -> return context.getString(R.string.mailbox_has_been_registered)
            "EMAIL_INVALID" -> return context.getString(R.string.mailbox_address_not_valid)
            "EMAIL_NOT_NULL" -> return context.getString(R.string.mailbox_cannot_be_empty)
            "INVALID_EMAIL_FORMAT" -> return context.getString(R.string.mailbox_format_not_correct)
            "USER_UNCHECK" -> return context.getString(R.string.message_register_audit)
            "USER_UNPASS" -> return context.getString(R.string.unfortunately_audit_failure_re_apply)
            "USER_EXPIRED" -> return context.getString(R.string.account_has_expired_contact_superior)
            "INPUT_FAILED" -> return context.getString(R.string.verification_code_input_error)
            "EXPIRE" -> return context.getString(R.string.verification_code_has_expired)
            "PHONE_NUMBER_ALREADY_EXIST" -> return context.getString(R.string.phone_number_already_exist)
            "ID_NUMBER_ALREADY_EXIST" -> return context.getString(R.string.id_number_already_exist)
            "PHONE_AND_ID_NUMBER_ALREADY_EXIST" -> return context.getString(R.string.phone_and_id_number_already_exist)
            "INVALID_TOKEN" -> return context.getString(R.string.invalid_token)
            else -> {
                // Unknown codes pass through as they are, e.g. "SERVER_BUSY" comes back as
                // "SERVER_BUSY", so once the context is non-null the result is never null.
                return errorCode
            }
        }
    }
}
