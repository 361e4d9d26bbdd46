/*
 * Reads an MP3 file's duration in milliseconds by opening it with MediaExtractor and reading the
 * first track's format; a missing file, a non-.mp3 path or an IOException gives 0.
 */
package com.teldatro.lib_recognition_recorder.util

import android.media.MediaExtractor
import android.media.MediaFormat

import com.socks.library.KLog
import com.teldatro.utils.FileUtils

import java.io.IOException

object Mp3Utils {


    private val TAG = Mp3Utils::class.java.simpleName


    fun getDuration(mp3FilePath: String): Long {
        if (!FileUtils.isFileExist(mp3FilePath)) {
            return 0
        }
        if (!mp3FilePath.endsWith(".mp3")) {
            return 0
        }
        var durationMillis: Long = 0
        val mediaExtractor = MediaExtractor()
        try {
            mediaExtractor.setDataSource(mp3FilePath)
            val mediaFormat = mediaExtractor.getTrackFormat(0)
            // KEY_DURATION is in microseconds, so dividing by 1000 gives milliseconds, e.g.
            // 185,000,000 becomes 185,000.
            durationMillis = mediaFormat.getLong(MediaFormat.KEY_DURATION) / 1000
        } catch (e: IOException) {
            KLog.e(TAG, e.message)
        } finally {
            // Runs on success and failure alike, so the extractor is always released.
            mediaExtractor.release()
        }
        return durationMillis
    }
}
