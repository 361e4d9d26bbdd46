package com.dallalix.lib_video.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.graphics.drawable.toBitmap
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.WaterMarkBg
import com.socks.library.KLog
import java.io.FileOutputStream
import kotlinx.coroutines.delay
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.coordinate.CruiseShopUtils

internal suspend fun VideoPlayFloatingFragment.generateWaterMark() {
    delay(1000)
    val markBean = WaterMarkUtils.getChildrenBean(28, AppDataAttach.cacheWatermark)
    val whiteTransparency = markBean?.whiteTransparency ?: 8
    // The percentage becomes a 0–255 alpha with integer division; the default 8 gives 8 * 255 /
    // 100 = 20.
    val alpha = whiteTransparency * 255 / 100
    KLog.i(TAG, "alpha:$alpha~")
    // The mark is drawn at 1920x1080 in ARGB_4444 and saved as PNG, which ignores the quality
    // value 90.
    Bitmap.createBitmap(
        WaterMarkBg(
            context, WaterMarkUtils.getMarkName(
                WaterMarkUtils.getChildrenBean(28, AppDataAttach.cacheWatermark)
            ),
            rotate = -15,
            column = 18,
            color = Color.argb(alpha, 0, 0, 0),
            typeFace = Typeface.DEFAULT_BOLD
        ).toBitmap(1920, 1080, Bitmap.Config.ARGB_4444)
    )
        .let { bitmap ->
            val path =
                Constants.Path.BASE_VIDEO_PIC_PATH + LoginUtils.getCachedUserId() + "water" + ".png"
            // There is one file per cached user id, so each call overwrites that user's watermark.
            val file = FileUtil.getFileSafe(path)
            try {
                val out = FileOutputStream(file)
                bitmap?.compress(Bitmap.CompressFormat.PNG, 90, out)
                out.flush()
                out.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            KLog.i(TAG, "generate water.jpg path:" + file?.absolutePath)
        }
}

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
    if (mActivity == null) return
    try {
        CruiseShopUtils.getWaterMarkHorizon(
            mActivity,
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
