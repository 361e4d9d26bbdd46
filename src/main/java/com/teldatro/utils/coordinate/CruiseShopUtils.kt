package com.teldatro.utils.coordinate

import android.content.Context
import android.content.res.Resources
import com.teldatro.lib_utils.video.WaterMarkConfigUtil
import com.teldatro.lib_utils.video.WaterMarkUtils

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
     * Draws the landscape (1920x1080) watermark of a patrol video, with the shop name, the time
     * and the address when given, and saves it as a transparent PNG at outPath. Returns the path.
     */
    @JvmStatic
    fun getWaterMarkHorizon(context: Context?, shopName: String?, time: String?, address: String?, outPath: String?): String {
        val waterInstance = context?.let { WaterMarkConfigUtil.getConfigWaterMarkNew(it, shopName, time, address) }
        return WaterMarkUtils.createWaterMarkHorizon(context, outPath = outPath, waterInstance = waterInstance)
    }
}
