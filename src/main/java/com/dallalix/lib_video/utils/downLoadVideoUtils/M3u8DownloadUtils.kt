package com.dallalix.lib_video.utils.downLoadVideoUtils

import android.content.Context
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Downloads an HLS (m3u8) playlist and joins its MPEG-TS segments, in order, into one file at
 * savePath. A master playlist is followed to its first variant. Progress is the share of segments
 * done (0..100); the end is Success with the file's path, or Error with the failure.
 */
object M3u8DownloadUtils {
    private const val TAG = "M3u8DownloadUtils"

    private val client by lazy { OkHttpClient() }

    suspend fun downloadAndMerge(
        context: Context,
        m3u8Url: String,
        savePath: String,
        onProgress: (DownloadState) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val outFile = File(savePath)
            val partFile = File(context.cacheDir, "m3u8_" + System.nanoTime() + ".ts")
            try {
                val segments = readSegments(m3u8Url, 0)
                if (segments.isEmpty()) {
                    throw IOException("no segments in $m3u8Url")
                }
                outFile.parentFile?.mkdirs()
                // Segments are written to a temporary file first, so a failed download leaves no
                // half-written video at savePath.
                FileOutputStream(partFile).use { out ->
                    for ((index, segmentUrl) in segments.withIndex()) {
                        client.newCall(Request.Builder().url(segmentUrl).build()).execute().use { response ->
                            if (!response.isSuccessful) {
                                throw IOException("segment HTTP ${response.code}: $segmentUrl")
                            }
                            response.body?.byteStream()?.copyTo(out)
                                ?: throw IOException("empty segment: $segmentUrl")
                        }
                        val percentage = (index + 1) * 100f / segments.size
                        onProgress(DownloadState.Progress(percentage, "${index + 1}/${segments.size}"))
                    }
                }
                if (outFile.exists()) {
                    outFile.delete()
                }
                if (!partFile.renameTo(outFile)) {
                    partFile.copyTo(outFile, true)
                    partFile.delete()
                }
                onProgress(DownloadState.Success(outFile.absolutePath))
            } catch (e: Exception) {
                KLog.e(TAG, "downloadAndMerge($m3u8Url) failed: ${e.message}")
                partFile.delete()
                onProgress(DownloadState.Error(e))
            }
        }
    }

    /**
     * The segment addresses of a media playlist, resolved against the playlist's address. A
     * master playlist (EXT-X-STREAM-INF) is followed to its first variant, at most a few levels.
     */
    private fun readSegments(playlistUrl: String, depth: Int): List<String> {
        val text = client.newCall(Request.Builder().url(playlistUrl).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("playlist HTTP ${response.code}: $playlistUrl")
            }
            response.body?.string() ?: ""
        }
        val base = playlistUrl.toHttpUrl()
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        val segments = ArrayList<String>()
        var variantNext = false
        for (line in lines) {
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                variantNext = true
                continue
            }
            if (line.startsWith("#")) {
                continue
            }
            val url = base.resolve(line)?.toString() ?: continue
            if (variantNext) {
                if (depth >= 3) {
                    throw IOException("playlist nesting too deep: $playlistUrl")
                }
                return readSegments(url, depth + 1)
            }
            segments.add(url)
        }
        return segments
    }
}
