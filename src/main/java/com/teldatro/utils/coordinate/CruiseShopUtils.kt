package com.teldatro.utils.coordinate

import android.content.Context
import android.content.res.Resources
import com.teldatro.lib_utils.video.WaterMarkConfigUtil
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.model.oss.OssFileModel

/**
 * Helpers of the store patrol screens.
 */
object CruiseShopUtils {

    /** The patrol popup shown on top (a rule's detail bubble), set when it opens. */
    @JvmStatic
    var popupLevelTop: android.widget.PopupWindow? = null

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

    /**
     * Draws the landscape (1920x1080) watermark of a patrol video, with the shop name, the time
     * and the address when given, and saves it as a transparent PNG at outPath. Returns the path.
     */
    @JvmStatic
    fun getWaterMarkHorizon(context: Context?, shopName: String?, time: String?, address: String?, outPath: String?): String {
        val waterInstance = context?.let { WaterMarkConfigUtil.getConfigWaterMarkNew(it, shopName, time, address) }
        return WaterMarkUtils.createWaterMarkHorizon(context, outPath = outPath, waterInstance = waterInstance)
    }

    /**
     * Draws the watermark of a patrol photo or video (shop name, and the time and address as the
     * company's watermark settings ask) for the given file and returns the watermark image path.
     */
    @JvmStatic
    fun getWaterMark(context: Context?, photoPath: String?, shopName: String?): String {
        return WaterMarkUtils.createWaterMark(context, videoPath = photoPath, shopName = shopName)
    }

    /**
     * Converts dp to pixels with the display's density, rounded to the nearest pixel.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
