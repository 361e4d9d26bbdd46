package com.teldatro.utils.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.teldatro.lib_utils.image.IBitmapPool

/**
 * Blurs the picture: it is scaled down by sampling, blurred with radius (three box-blur passes, close
 * to a Gaussian blur) and handed back at the reduced size, which the image view scales up.
 */
class BlurTransformation(
    private val context: Context,
    private val pool: IBitmapPool,
    private val radius: Int,
    private val sampling: Int
) {

    fun transform(source: Bitmap): Bitmap? {
        val sample = Math.max(1, sampling)
        val width = Math.max(1, source.width / sample)
        val height = Math.max(1, source.height / sample)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sample, 1f / sample)
        canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        if (radius <= 0) {
            return bitmap
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val tmp = IntArray(pixels.size)
        for (pass in 0 until 3) {
            boxBlur(pixels, tmp, width, height, radius, true)
            boxBlur(tmp, pixels, width, height, radius, false)
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private fun boxBlur(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        val window = 2 * r + 1
        for (line in 0 until lines) {
            var a = 0; var red = 0; var g = 0; var b = 0
            fun px(i: Int): Int {
                val c = Math.min(length - 1, Math.max(0, i))
                return if (horizontal) src[line * w + c] else src[c * w + line]
            }
            for (i in -r..r) {
                val p = px(i)
                a += p ushr 24; red += p shr 16 and 0xff; g += p shr 8 and 0xff; b += p and 0xff
            }
            for (i in 0 until length) {
                val out = (a / window shl 24) or (red / window shl 16) or (g / window shl 8) or (b / window)
                if (horizontal) dst[line * w + i] = out else dst[i * w + line] = out
                val add = px(i + r + 1)
                val sub = px(i - r)
                a += (add ushr 24) - (sub ushr 24)
                red += (add shr 16 and 0xff) - (sub shr 16 and 0xff)
                g += (add shr 8 and 0xff) - (sub shr 8 and 0xff)
                b += (add and 0xff) - (sub and 0xff)
            }
        }
    }
}
