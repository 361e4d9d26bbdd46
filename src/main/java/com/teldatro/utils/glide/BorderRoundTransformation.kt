package com.teldatro.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.teldatro.lib_utils.image.IBitmapPool

/**
 * Rounded corners with a border: the picture inside margin, its corners rounded by radius (position
 * picks the corners, as RoundedCornersTransformation.CornerType's order: 0 is all), and a line of
 * borderWidth in borderColor along the rounded outline.
 */
class BorderRoundTransformation(
    private val pool: IBitmapPool,
    private val radius: Int,
    private val margin: Int,
    private val borderWidth: Int,
    private val borderColor: Int,
    private val position: Int
) {

    fun transform(source: Bitmap): Bitmap? {
        val bitmap = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val types = RoundedCornersTransformation.CornerType.values()
        val type = types[if (position in types.indices) position else 0]
        val canvas = Canvas(bitmap)
        val half = borderWidth / 2f
        val rect = RectF(margin + half, margin + half, source.width - margin - half, source.height - margin - half)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawPath(RoundedCornersTransformation.roundedPath(rect, radius.toFloat(), type), paint)
        if (borderWidth > 0) {
            val border = Paint(Paint.ANTI_ALIAS_FLAG)
            border.style = Paint.Style.STROKE
            border.strokeWidth = borderWidth.toFloat()
            border.color = borderColor
            canvas.drawPath(RoundedCornersTransformation.roundedPath(rect, radius.toFloat(), type), border)
        }
        return bitmap
    }
}
