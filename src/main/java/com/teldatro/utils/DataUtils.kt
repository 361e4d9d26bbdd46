/*
 * Small stateless helpers: an 8-character random token that differs from a previous one, a lookup
 * from a problem operation type and status to a localized label, and opening the phone dialer for
 * a number.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.teldatro.lib_common.R

import java.util.Random

object DataUtils {
    /**
     * Holds 62 characters, matching the bound of random.nextInt(62), so every drawn index is
     * valid.
     */
    private const val numbers = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /**
     * 生成n个随机字符
     * @param len
     * @return
     */
    private fun getRandomChar(len: Int): String {
        val random = Random()
        val sb = StringBuilder()
        for (i in 0 until len) {
            sb.append(numbers[random.nextInt(62)])
        }
        return sb.toString()
    }

    @JvmStatic
    fun getRandomChar(old: String): String {
        // Draws again, recursively, until the token differs from old. With 62^8 possible tokens, a
        // repeat is very unlikely.
        val result = getRandomChar(8)
        if (result == old) {
            return getRandomChar(old)
        }
        return result
    }

    fun getOperateDesc(context: Context, operateType: Int, operateStatus: Int): String {
        // Type 1 uses the status to pick a label, while types 3 and 4 ignore it. Any other type
        // returns "", and so does type 1 with status 5 or outside 1 to 6.
        when (operateType) {
            1 -> {
                when (operateStatus) {
                    1 -> return context.getString(R.string.already_rectification)
                    2 -> return context.getString(R.string.no_rectification)
                    3 -> return context.getString(R.string.recheck_not_by)
                    4 -> return context.getString(R.string.recheck_pass)
                    6 -> return context.getString(R.string.discover_problems)
                }
            }

            3 -> return context.getString(R.string.problem_operate_forwarding)
            4 -> return context.getString(R.string.copied_to)
        }
        return ""
    }

    @JvmStatic
    fun takeCallAction(activity: Activity, tel: String?) {
        if (tel == null) return
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            val intent =
                Intent("android.intent.action.DIAL", Uri.parse("tel:$tel"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()

            // When no app can handle the dial intent, the user sees a toast instead of the app
            // crashing.
            ToastUtil.showToast(activity, R.string.device_not_support_call);
        }

    }
}
