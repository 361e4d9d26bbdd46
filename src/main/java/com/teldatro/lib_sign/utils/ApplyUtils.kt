/*
 * Maps numeric codes to localized labels and drawable ids: apply types 66 through 72, sign status,
 * and application state. Strings are resolved through the supplied Context. Unknown codes give an
 * empty string, or 0 for icons.
 */
package com.teldatro.lib_sign.utils

import android.content.Context

import com.teldatro.lib_sign.R

import kotlin.jvm.JvmStatic

object ApplyUtils {

    @JvmStatic
    fun getApplyTypeNameById(applyType: Int, context: Context): String {
        // The name and icon lookups cover the same codes, 66 to 72. Callers get an empty string
        // for any other code and must handle it.
        when (applyType) {
            66 -> return context.getString(R.string.leave)//0x42
            67 -> return context.getString(R.string.retroactive)
            68 -> return context.getString(R.string.overtime)
            69 -> return context.getString(R.string.paid_leave)
            70 -> return context.getString(R.string.business_travel)
            71 -> return context.getString(R.string.out_work)
            72 -> return context.getString(R.string.attendance_switch)
            else -> return ""
        }
    }

    @JvmStatic
    fun getApplyTypeIconById(applyType: Int): Int {
        // Unknown types return 0, which is not a valid drawable id.
        when (applyType) {
            66 -> return R.drawable.kqsq_qj
            68 -> return R.drawable.kqsq_jb
            67 -> return R.drawable.kqsq_bq
            69 -> return R.drawable.kqsq_tx
            70 -> return R.drawable.kqsq_cx
            71 -> return R.drawable.kqsq_wq
            72 -> return R.drawable.ico_tb
            else -> return 0
        }
    }

    @JvmStatic
    fun getSignStatus(signStatus: Int, context: Context): String {
        // Any value other than 2, including 0 and negative numbers, gets the same label as 1.
        when (signStatus) {
            1 -> return context.getString(R.string.sign_title)
            2 -> return context.getString(R.string.sign_out)
            else -> return context.getString(R.string.sign_title)
        }
    }

    fun getApplyStateNameById(applicationState: Int, context: Context): String {
        if (applicationState == 0) {
            return context.getString(R.string.applying)
        } else if (applicationState >= -1) {
            return context.getString(R.string.past)
        } else if (applicationState == -2) {
            return context.getString(R.string.refused)
        } else if (applicationState == -777) {
            return context.getString(R.string.i_need_to_apply_for_review)
        } else if (applicationState == -3) {
            return context.getString(R.string.i_have_audited_the_application)
        }
        return ""
    }


}
