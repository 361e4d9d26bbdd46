package com.dallalix.lib_video.fragment

import com.teldatro.common.Constants
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import kotlinx.coroutines.delay

/**
 * 水印生成器
 */
internal suspend fun VideoPlayFragment.generateWatermark() {
    delay(1000)
    // The file name is keyed by the cached user id.
    val pipelineWtmkPath = Constants.Path.BASE_VIDEO_PIC_PATH + LoginUtils.getCachedUserId() + "water.png"
    // Checked after the one-second delay, since the fragment may detach while suspended.
    if (!isAdded || context == null) {
        KLog.w(TAG, "Fragment not attached, skip generating watermark image")
        return
    }
    if (accessGetMActivity() == null) return
    try {
        CruiseShopUtils.getWaterMarkHorizon(
            accessGetMActivity(),
            shopName,
            TimeUtil.getYMDWater(),
            null,
            pipelineWtmkPath
        )
        KLog.i(TAG, "generate water.jpg path:$pipelineWtmkPath")
    } catch (e: Exception) {
        e.printStackTrace()
        KLog.e(TAG, "Failed to generate watermark: ${e.message}")
    }
}
