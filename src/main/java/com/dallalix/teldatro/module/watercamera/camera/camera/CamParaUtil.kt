package com.dallalix.teldatro.module.watercamera.camera.camera

import android.hardware.Camera
import com.socks.library.KLog
import kotlin.math.abs

/**
 * Picks the camera's picture and preview sizes: the smallest size at least minWidth wide whose
 * width/height ratio matches the preview's, and logs what the camera supports.
 */
class CamParaUtil private constructor() {

    /** Sizes ordered by width, smallest first. */
    private fun sorted(list: List<Camera.Size>): List<Camera.Size> = list.sortedBy { it.width }

    /** Whether the size's long side over its short side is within 0.03 of [rate]. */
    private fun equalRate(size: Camera.Size, rate: Float): Boolean {
        val r = size.width.toFloat() / size.height.toFloat()
        return abs(r - rate) <= 0.03
    }

    private fun propSize(list: List<Camera.Size>, rate: Float, minWidth: Int): Camera.Size? {
        val sizes = sorted(list)
        // The smallest size that is wide enough and of the right ratio; else the largest of the
        // right ratio; else the largest size there is.
        return sizes.firstOrNull { it.width >= minWidth && equalRate(it, rate) }
            ?: sizes.lastOrNull { equalRate(it, rate) }
            ?: sizes.lastOrNull()
    }

    fun getPropPreviewSize(list: List<Camera.Size>, th: Float, minWidth: Int): Camera.Size? = propSize(list, th, minWidth)

    fun getPropPictureSize(list: List<Camera.Size>, th: Float, minWidth: Int): Camera.Size? = propSize(list, th, minWidth)

    fun printSupportPreviewSize(params: Camera.Parameters?) {
        params?.supportedPreviewSizes?.forEach { KLog.i(TAG, "previewSize: ${it.width}x${it.height}") }
    }

    fun printSupportPictureSize(params: Camera.Parameters?) {
        params?.supportedPictureSizes?.forEach { KLog.i(TAG, "pictureSize: ${it.width}x${it.height}") }
    }

    fun printSupportFocusMode(params: Camera.Parameters?) {
        params?.supportedFocusModes?.forEach { KLog.i(TAG, "focusMode: $it") }
    }

    companion object {
        private const val TAG = "CamParaUtil"
        private val instance = CamParaUtil()

        @JvmStatic
        fun getInstance(): CamParaUtil = instance
    }
}
