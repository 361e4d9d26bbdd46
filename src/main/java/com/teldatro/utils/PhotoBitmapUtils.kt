package com.teldatro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Straightens photos whose pixels are stored sideways (the camera wrote the orientation into the
 * EXIF data instead of turning the image).
 */
object PhotoBitmapUtils {

    /**
     * Returns the path of an upright copy of the photo, written to the app's cache folder, or the
     * given path itself when the photo needs no turning or cannot be read.
     */
    fun amendRotatePhoto(originPath: String?, context: Context): String {
        val path = originPath ?: return ""
        val degree = readPictureDegree(path)
        if (degree == 0) {
            return path
        }
        val bitmap = BitmapFactory.decodeFile(path) ?: return path
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        val dir = context.externalCacheDir ?: context.cacheDir
        val out = File(dir, "rotate_" + File(path).name)
        return try {
            FileOutputStream(out).use { rotated.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            out.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            path
        } finally {
            if (rotated != bitmap) {
                rotated.recycle()
            }
            bitmap.recycle()
        }
    }

    /**
     * The clockwise turn, in degrees, that the EXIF orientation asks for (0 when there is none).
     */
    private fun readPictureDegree(path: String): Int {
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
