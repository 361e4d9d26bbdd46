/*
 * Formats a money amount for display, switching to a ten-thousand unit with a localized suffix for
 * large values.
 */
package com.teldatro.lib_store_home.utils

import android.content.Context
import com.teldatro.lib_store_home.R
import com.teldatro.utils.StringUtils

object StoreUtils {

    @JvmStatic
    fun formatMoney(context: Context, money: Double): String {
        try {
            // At 10000 or more, the amount is divided by 10000 before formatting to two digits,
            // with redundant zeros removed and the "million" string appended.
            return if (money >= 10000) {
                StringUtils.deleteRedundancyZero(StringUtils.formatENotationString(money / 10000.0f, 2)) + context.getString(R.string.million)
            } else {
                StringUtils.deleteRedundancyZero(StringUtils.formatENotationString(money, 2))!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any formatting failure, the raw Double text is shown instead.
            return money.toString()
        }

    }
}
