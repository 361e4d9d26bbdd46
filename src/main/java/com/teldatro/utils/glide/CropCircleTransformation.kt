package com.teldatro.utils.glide

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.teldatro.lib_utils.image.IBitmapPool

/** Cuts the largest centred circle out of the picture. */
class CropCircleTransformation(private val pool: IBitmapPool) {

    fun transform(source: Bitmap): Bitmap? {
        val size = Math.min(source.width, source.height)
        val bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888) ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Centres the picture on the square.
        val matrix = Matrix()
        matrix.setTranslate(-(source.width - size) / 2f, -(source.height - size) / 2f)
        shader.setLocalMatrix(matrix)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = shader
        val r = size / 2f
        Canvas(bitmap).drawCircle(r, r, r, paint)
        return bitmap
    }
}
