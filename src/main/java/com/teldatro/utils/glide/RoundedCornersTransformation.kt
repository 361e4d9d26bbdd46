package com.teldatro.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.teldatro.lib_utils.image.IBitmapPool

/**
 * Rounds the corners the corner type names with radius, leaving margin free around the picture.
 */
class RoundedCornersTransformation(
    private val pool: IBitmapPool,
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL
) {

    enum class CornerType { ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT }

    fun transform(source: Bitmap): Bitmap? {
        val bitmap = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(bitmap).drawPath(roundedPath(rect, radius.toFloat(), cornerType), paint)
        return bitmap
    }

    companion object {
        /** The outline of rect with the corners of the type rounded by r. */
        fun roundedPath(rect: RectF, r: Float, type: CornerType): Path {
            val tl = type == CornerType.ALL || type == CornerType.TOP_LEFT || type == CornerType.TOP || type == CornerType.LEFT
            val tr = type == CornerType.ALL || type == CornerType.TOP_RIGHT || type == CornerType.TOP || type == CornerType.RIGHT
            val br = type == CornerType.ALL || type == CornerType.BOTTOM_RIGHT || type == CornerType.BOTTOM || type == CornerType.RIGHT
            val bl = type == CornerType.ALL || type == CornerType.BOTTOM_LEFT || type == CornerType.BOTTOM || type == CornerType.LEFT
            val radii = floatArrayOf(
                if (tl) r else 0f, if (tl) r else 0f, if (tr) r else 0f, if (tr) r else 0f,
                if (br) r else 0f, if (br) r else 0f, if (bl) r else 0f, if (bl) r else 0f
            )
            val path = Path()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            return path
        }
    }
}
