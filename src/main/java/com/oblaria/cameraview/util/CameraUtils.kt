package com.oblaria.cameraview.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Environment
import android.view.Surface
import com.oblaria.cameraview.CameraConfiguration
import java.io.File
import java.util.Locale

/**
 * Helpers of the camera screens: media scan, rotation, folders.
 */
object CameraUtils {

    /**
     * Tells the media scanner about the file, so it shows in the gallery.
     */
    @JvmStatic
    fun updateMedia(context: Context, path: String?) {
        if (isBlank(path)) return
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path!!))))
    }

    @JvmStatic
    fun isBlank(str: String?): Boolean = str == null || str.trim().isEmpty()

    /**
     * The bitmap turned by degrees (clockwise), or the bitmap itself for 0.
     */
    @JvmStatic
    fun rotate(bitmap: Bitmap?, degrees: Float): Bitmap? {
        if (bitmap == null || degrees % 360f == 0f) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    @JvmStatic
    fun rotate(bitmap: Bitmap?, degrees: Int): Bitmap? = rotate(bitmap, degrees.toFloat())

    /**
     * The screen's rotation in degrees (0, 90, 180, 270).
     */
    @JvmStatic
    fun getDisplayRotation(activity: Activity): Int {
        return when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }

    /**
     * The preview's display orientation for the camera with that id at the given screen rotation.
     */
    @JvmStatic
    fun getDisplayOrientation(degrees: Int, cameraId: Int): Int {
        val info = Camera.CameraInfo()
        try {
            Camera.getCameraInfo(cameraId, info)
        } catch (e: RuntimeException) {
            info.facing = Camera.CameraInfo.CAMERA_FACING_BACK
            info.orientation = 90
        }
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    /**
     * The folder the screen saves into (ends with "/"): the configuration's folder, else the app's
     * movies folder.
     */
    @JvmStatic
    fun getBaseVideoFolder(context: Context, configuration: CameraConfiguration?): String {
        var folder = configuration?.videoFolderPath
        if (isBlank(folder)) {
            val base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
            folder = base.absolutePath
        }
        if (!folder!!.endsWith("/")) folder += "/"
        File(folder).mkdirs()
        return folder
    }

    /**
     * Seconds as "mm:ss" (or "h:mm:ss" from an hour on).
     */
    @JvmStatic
    fun formatSeconds(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%02d:%02d", m, s)
    }

    @JvmStatic
    fun existSDcard(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
