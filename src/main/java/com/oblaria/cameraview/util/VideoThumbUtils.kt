package com.oblaria.cameraview.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream

/**
 * First frames of videos.
 */
object VideoThumbUtils {

    /**
     * The video's first frame, or null when it cannot be read.
     */
    @JvmStatic
    fun getVideoThumbnail(videoPath: String?): Bitmap? {
        if (videoPath.isNullOrBlank()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Saves the video's first frame as a .jpg in the cache folder and returns its path (null when
     * the video gives no frame).
     */
    @JvmStatic
    fun getThumbnail(context: Context, videoPath: String?): String? {
        val bitmap = getVideoThumbnail(videoPath) ?: return null
        val dir = File(context.cacheDir, "video_thumb")
        dir.mkdirs()
        val file = File(dir, File(videoPath!!).nameWithoutExtension + "_thumb.jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
