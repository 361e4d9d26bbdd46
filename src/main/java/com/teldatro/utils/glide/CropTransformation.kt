package com.teldatro.utils.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.teldatro.lib_utils.image.IBitmapPool

/**
 * Scales the picture to cover width x height (0 keeps the picture's own size) and cuts out that
 * area at the top, the centre or the bottom.
 */
class CropTransformation(
    private val pool: IBitmapPool,
    private val width: Int,
    private val height: Int,
    private val cropType: CropType = CropType.CENTER
) {

    enum class CropType { TOP, CENTER, BOTTOM }

    fun transform(source: Bitmap): Bitmap? {
        val w = if (width == 0) source.width else width
        val h = if (height == 0) source.height else height
        val config = source.config ?: Bitmap.Config.ARGB_8888
        val bitmap = pool.get(w, h, config) ?: Bitmap.createBitmap(w, h, config)
        bitmap.setHasAlpha(true)
        val scale = Math.max(w.toFloat() / source.width, h.toFloat() / source.height)
        val scaledWidth = scale * source.width
        val scaledHeight = scale * source.height
        val left = (w - scaledWidth) / 2
        val top = when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (h - scaledHeight) / 2
            CropType.BOTTOM -> h - scaledHeight
        }
        Canvas(bitmap).drawBitmap(source, null, RectF(left, top, left + scaledWidth, top + scaledHeight), Paint(Paint.FILTER_BITMAP_FLAG))
        return bitmap
    }
}
