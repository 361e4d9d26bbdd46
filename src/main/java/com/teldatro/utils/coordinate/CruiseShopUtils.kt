package com.teldatro.utils.coordinate

import android.content.res.Resources

/**
 * Helpers of the store patrol screens.
 */
object CruiseShopUtils {

    /**
     * The text shown for a failed patrol request: the server's message, or its result code when
     * the message is blank.
     */
    @JvmStatic
    fun convertSuccessError(resultCode: String?, errorMessage: String?, resources: Resources): String? {
        return if (!errorMessage.isNullOrBlank()) errorMessage else resultCode
    }
}
