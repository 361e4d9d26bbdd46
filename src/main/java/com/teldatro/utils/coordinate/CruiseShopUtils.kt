package com.teldatro.utils.coordinate

import android.content.res.Resources
import com.teldatro.model.oss.OssFileModel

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

    /**
     * Whether an upload really produced its files: every file must have a remote (http/https)
     * address. A null or empty list did not upload anything.
     */
    @JvmStatic
    fun checkPicValidateTypeOSS(picList: List<OssFileModel>?): Boolean {
        if (picList.isNullOrEmpty()) {
            return false
        }
        return picList.all { it.url?.startsWith("http", ignoreCase = true) == true }
    }
}
