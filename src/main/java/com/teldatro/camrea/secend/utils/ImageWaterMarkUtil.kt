package com.teldatro.camrea.secend.utils

import android.graphics.Bitmap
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
}
