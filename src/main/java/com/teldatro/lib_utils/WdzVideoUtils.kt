package com.teldatro.lib_utils

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever

/** Facts about a local video file, read from its metadata; 0 (or false) when it cannot be read. */
object WdzVideoUtils {

    /** Length in milliseconds. */
    @JvmStatic
    fun getVideoDuration(path: String?): Long =
        readMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L

    @JvmStatic
    fun getVideoWidth(path: String?): Int =
        readMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0

    @JvmStatic
    fun getVideoHeight(path: String?): Int =
        readMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0

    /** True when the file's video track is HEVC (H.265). */
    @JvmStatic
    fun isH265Encoded(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(path)
            (0 until extractor.trackCount).any {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME) == MediaFormat.MIMETYPE_VIDEO_HEVC
            }
        } catch (e: Exception) {
            false
        } finally {
            extractor.release()
        }
    }

    private fun readMetadata(path: String?, key: Int): String? {
        if (path.isNullOrEmpty()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(key)
        } catch (e: Exception) {
            null
        } finally {
            retriever.release()
        }
    }
}
