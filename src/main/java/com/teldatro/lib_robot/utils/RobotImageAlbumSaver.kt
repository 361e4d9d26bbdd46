package com.teldatro.lib_robot.utils

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Writes robot pictures into the system album (Pictures/robot). Both calls run on the caller's
 * (IO) thread and answer whether the picture was stored.
 */
object RobotImageAlbumSaver {

    private const val FOLDER_NAME = "robot"

    fun savePngBytes(context: Context, bytes: ByteArray): Boolean {
        return insertImage(context, bytes, "image/png", "png")
    }

    fun saveNetworkImage(context: Context, url: String): Boolean {
        val request = Request.Builder().url(url).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body ?: return false
            if (!response.isSuccessful) {
                return false
            }
            val mimeType = body.contentType()?.toString()?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
            val bytes = body.bytes()
            if (bytes.isEmpty()) {
                return false
            }
            return insertImage(context, bytes, mimeType, mimeType.substringAfter("/"))
        }
    }

    private fun insertImage(context: Context, bytes: ByteArray, mimeType: String, extension: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "robot_${System.currentTimeMillis()}.$extension")
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER_NAME + "/")
            }
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        val outputStream = context.contentResolver.openOutputStream(uri) ?: return false
        outputStream.use { it.write(bytes) }
        return true
    }
}
