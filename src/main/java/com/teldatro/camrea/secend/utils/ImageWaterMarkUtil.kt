package com.teldatro.camrea.secend.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

/**
 * Picture helpers of the camera's water-mark step.
 */
object ImageWaterMarkUtil {

    /** The bitmap turned by degree around its centre (a new bitmap). */
    fun adjustPhotoRotation(bitmap: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(degree.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The photo with the water-mark drawn in its bottom-left corner, paddingLeft and paddingBottom
     * (dp) away from the edges (a new bitmap).
     */
    fun createWaterMaskLeftBottom(context: Context, src: Bitmap, watermark: Bitmap, paddingLeft: Int, paddingBottom: Int): Bitmap {
        val density = context.resources.displayMetrics.density
        val left = paddingLeft * density
        val top = src.height - watermark.height - paddingBottom * density
        val result = src.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(result).drawBitmap(watermark, left, top, null)
        return result
    }

    /**
     * The water-mark (drawn from a view on the screen) scaled so that it covers the same share of
     * the photo's width as of the screen's.
     */
    fun scaleImage(src: Bitmap, watermark: Bitmap): Bitmap {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        if (screenWidth <= 0 || watermark.width <= 0 || watermark.height <= 0) {
            return watermark
        }
        val scale = src.width.toFloat() / screenWidth
        val width = Math.max(1, (watermark.width * scale).toInt())
        val height = Math.max(1, (watermark.height * scale).toInt())
        return Bitmap.createScaledBitmap(watermark, width, height, true)
    }
}
