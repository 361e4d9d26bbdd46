package com.oblaria.cameraview.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.oblaria.cameraview.CameraConfiguration
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pictures and videos of the camera screens: file paths, saving, turning.
 */
object CameraBitmapUtils {

    private fun timestamp(): String = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(Date())

    /**
     * A new .jpg path in the screen's folder.
     */
    @JvmStatic
    fun buildImagePath(context: Context, configuration: CameraConfiguration?): String {
        return CameraUtils.getBaseVideoFolder(context, configuration) + "teldatro_image_" + timestamp() + ".jpg"
    }

    /**
     * A new .jpg path in folder (the screen's folder when folder is blank).
     */
    @JvmStatic
    fun buildImagePath(context: Context, configuration: CameraConfiguration?, folder: String?): String {
        if (folder.isNullOrBlank()) return buildImagePath(context, configuration)
        val dir = if (folder.endsWith("/")) folder else "$folder/"
        File(dir).mkdirs()
        return dir + "teldatro_image_" + timestamp() + ".jpg"
    }

    /**
     * A new .mp4 path in the screen's folder; type 0 is a recording, other types an output made
     * from one (compressed, merged).
     */
    @JvmStatic
    fun buildVideoPath(context: Context, configuration: CameraConfiguration?, type: Int): String {
        val prefix = if (type == 0) "teldatro_video_" else "teldatro_video_out_"
        return CameraUtils.getBaseVideoFolder(context, configuration) + prefix + timestamp() + ".mp4"
    }

    /**
     * Writes the bitmap as JPEG (PNG for a .png path); nothing for a null path or bitmap.
     */
    @JvmStatic
    fun saveBitmap(path: String?, bitmap: Bitmap?) {
        if (path == null || bitmap == null) return
        try {
            val file = File(path)
            file.parentFile?.mkdirs()
            val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            FileOutputStream(file).use { out ->
                bitmap.compress(format, 100, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The bitmap scaled by sx, sy: (-1, 1) mirrors it left to right, (1, -1) upside down.
     */
    @JvmStatic
    fun turnCurrentLayer(bitmap: Bitmap, sx: Float, sy: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(sx, sy)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun rotate(bitmap: Bitmap?, degrees: Int): Bitmap? = CameraUtils.rotate(bitmap, degrees.toFloat())
}
