/*
 * Chooses a camera preview size from the supported list in three tiers. An exact 1280x720 wins
 * outright. Otherwise the pick is the size wider than th, with an aspect ratio within 0.2 of rate,
 * that lies nearest 1280x720. Failing both, getBestSize returns the size whose ratio is closest to
 * rate, whatever its width.
 */
package com.oblaria.cameraview.util

import com.google.android.cameraview.CameraLog
import com.google.android.cameraview.Size

import java.util.Collections

import kotlin.jvm.JvmStatic
import kotlin.math.abs

object ParamChangeUtil {

    /**
     * Example: 1920x1080 gives 1.778, and against a rate of 1.6 the gap is 0.178, which is at most
     * 0.2, so it matches.
     */
    private fun equalRate(s: Size, rate: Float): Boolean {
        val r = 0.2
        return abs(s.width.toFloat() / s.height - rate) <= r
    }

    /**
     * Ties keep the earliest index because the comparison is strict. An empty list throws on
     * list[0].
     */
    private fun getBestSize(list: List<Size>, rate: Float): Size {
        var mSize: Size
        var minDelta = 100f
        var index = 0
        for (i in list.indices) {
            mSize = list[i]
            val h = rate - mSize.width.toFloat() / mSize.height
            if (abs(h) < minDelta) {
                minDelta = abs(h)
                index = i
            }
        }
        return list[index]
    }

    /**
     * @param th 预览尺寸的最小宽度
     * @param rate 宽高比
     * @return 优先1280x720，其次宽度大于th、比例接近rate且最接近1280x720的尺寸
     */
    @JvmStatic
    fun getPreviewSize(list: List<Size>, th: Int, rate: Float): Size {
        // Sorts the caller's list in place, so the list must be mutable. The sorted order decides
        // ties in both later passes.
        Collections.sort(list, CameraSizeComparator())
        for (size in list) {
            if (size.width == 1280 && size.height == 720) {
                CameraLog.i("Camera", "Found exact match: 1280x720")
                return size
            }
        }
        var find: Size? = null
        var minDistance = Int.MAX_VALUE
        for (item in list) {
            if (item.width > th && equalRate(item, rate)) {
                // Example: th=600, rate=1.78. 1920x1080 scores 640+360=1000, and 960x540 scores
                // 320+180=500, so 960x540 is chosen.
                val distance = abs(item.width - 1280) + abs(item.height - 720)
                if (distance < minDistance) {
                    minDistance = distance
                    find = item
                }
            }
        }

        if (find != null) {
            CameraLog.i("Camera", "Found best match: w = " + find.width + " h = " + find.height)
            return find
        }

        find = getBestSize(list, rate)

        return find
    }

}
