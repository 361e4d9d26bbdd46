package com.teldatro.scan.camera

import android.graphics.Bitmap
import com.google.zxing.LuminanceSource

/**
 * The luminance (Y) plane of a camera preview frame, cropped to the scan frame, for ZXing.
 */
class PlanarYUVLuminanceSource(
    private val yuvData: ByteArray,
    private val dataWidth: Int,
    private val dataHeight: Int,
    private val left: Int,
    private val top: Int,
    width: Int,
    height: Int
) : LuminanceSource(width, height) {

    init {
        require(left + width <= dataWidth && top + height <= dataHeight) { "Crop rectangle does not fit within image data." }
    }

    override fun getRow(y: Int, row: ByteArray?): ByteArray {
        require(y in 0 until height) { "Requested row is outside the image: $y" }
        val result = if (row == null || row.size < width) ByteArray(width) else row
        System.arraycopy(yuvData, (y + top) * dataWidth + left, result, 0, width)
        return result
    }

    override fun getMatrix(): ByteArray {
        val matrix = ByteArray(width * height)
        for (y in 0 until height) {
            System.arraycopy(yuvData, (y + top) * dataWidth + left, matrix, y * width, width)
        }
        return matrix
    }

    override fun isCropSupported(): Boolean = true

    /** The cropped frame as a grey picture (shown with the result). */
    fun renderCroppedGreyscaleBitmap(): Bitmap {
        val pixels = IntArray(width * height)
        var inputOffset = top * dataWidth + left
        for (y in 0 until height) {
            val outputOffset = y * width
            for (x in 0 until width) {
                val grey = yuvData[inputOffset + x].toInt() and 0xff
                pixels[outputOffset + x] = -0x1000000 or (grey * 0x00010101)
            }
            inputOffset += dataWidth
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
