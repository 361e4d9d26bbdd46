/*
 * Checks a finished recording and, when asked, rewrites an HEVC recording with an FFmpeg task into
 * a hidden temporary MP4 before registering the file through CameraUtils.updateMedia and reporting
 * success as a Boolean. The path runs from process through hasHevcVideo (a MediaExtractor track
 * scan) into normalizeHevc, whose FFmpeg callback checks the output with isCompleteMp4 and then
 * renames it over the source. Every exit of one normalization goes through finishNormalization
 * with a shared AtomicBoolean, so the caller's callback fires at most once. On any failure the
 * source file is kept and the temporary file is deleted.
 */
package com.dallalix.lib_video.utils

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.system.Os
import com.oblaria.cameraview.util.CameraUtils
import com.dormenex.ffmpeg_cmd.FFmpegFactory
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.socks.library.KLog
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean

object RecordingPostProcessor {

    private const val TAG = "RecordingPostProcessor"
    /**
     * Plain box header: a 4-byte size followed by a 4-byte type.
     */
    private const val MP4_BOX_HEADER_SIZE = 8L
    /**
     * Large box header: the plain header plus an 8-byte 64-bit size.
     */
    private const val MP4_LARGE_BOX_HEADER_SIZE = 16L
    /**
     * Turns the signed Int from readInt into an unsigned 32-bit size, so -1 becomes 4294967295
     * rather than a negative length.
     */
    private const val UINT32_MASK = 0xffff_ffffL

    fun process(
        context: Context,
        recordPath: String,
        normalizeHevcRecording: Boolean,
        onFinished: (Boolean) -> Unit
    ) {
        val recordFile = File(recordPath)
        if (!recordFile.isFile || recordFile.length() <= 0L) {
            KLog.e(TAG, "Recording file is missing or empty: $recordPath")
            onFinished(false)
            return
        }

        // An unknown codec (null) is normalized as well; only a confirmed non-HEVC video is skipped
        if (normalizeHevcRecording && hasHevcVideo(recordFile) != false) {
            // The media entry is refreshed whenever a non-empty file remains, even after a failed
            // normalization, because failure leaves the original recording in place.
            normalizeHevc(recordFile) { normalized ->
                if (recordFile.isFile && recordFile.length() > 0L) {
                    CameraUtils.updateMedia(context.applicationContext, recordPath)
                }
                onFinished(normalized)
            }
            return
        }

        // Reached when normalization is off or the recording is confirmed non-HEVC; the file is
        // left unchanged and reported as a success.
        CameraUtils.updateMedia(context.applicationContext, recordPath)
        onFinished(true)
    }

    private fun normalizeHevc(sourceFile: File, onFinished: (Boolean) -> Unit) {
        // The temporary file sits in the source's own directory so the later rename stays within
        // one filesystem; for "clip.mp4" it is named like ".clip.123456789.normalizing.mp4", and
        // the nanoTime part keeps concurrent runs from sharing a name.
        val tempFile = File(
            sourceFile.parentFile,
            ".${sourceFile.nameWithoutExtension}.${System.nanoTime()}.normalizing.mp4"
        )
        // Shared by every completion path of this run so that only the first one takes effect.
        val finished = AtomicBoolean(false)
        val command = FFmpegFactory.buildNormalizeHevcMp4(
            sourceFile.absolutePath,
            tempFile.absolutePath
        )

        try {
            val ffmpeg = FFmpegUtil.getInstance() ?: run {
                KLog.e(TAG, "FFmpeg is unavailable; preserving source recording")
                finishNormalization(finished, tempFile, onFinished, succeeded = false)
                return
            }

            ffmpeg.enQueueTask(command, 0L, object : FFmpegUtil.Callback {
                override fun onFailure() {
                    KLog.e(TAG, "HEVC recording normalization failed; preserving source recording")
                    finishNormalization(finished, tempFile, onFinished, succeeded = false)
                }

                override fun onProgress(progress: Float) = Unit

                override fun onStart() = Unit

                override fun onComplete() {
                    // Checks the output before the rename so a truncated FFmpeg result can never
                    // overwrite the source.
                    if (!isCompleteMp4(tempFile)) {
                        KLog.e(TAG, "HEVC normalization produced an incomplete MP4; preserving source recording")
                        finishNormalization(finished, tempFile, onFinished, succeeded = false)
                        return
                    }

                    try {
                        // Os.rename replaces the source in place in a single step and throws
                        // ErrnoException if that fails.
                        Os.rename(tempFile.absolutePath, sourceFile.absolutePath)
                        KLog.i(TAG, "HEVC recording normalized: ${sourceFile.absolutePath}")
                        finishNormalization(finished, tempFile, onFinished, succeeded = true)
                    } catch (e: Exception) {
                        KLog.e(TAG, "Failed to replace recording: ${e.message}")
                        finishNormalization(finished, tempFile, onFinished, succeeded = false)
                    }
                }
            })
        } catch (e: LinkageError) {
            // LinkageError is an Error, not an Exception, so the catch below would miss it; an
            // UnsatisfiedLinkError from loading the native library ends up here.
            KLog.e(TAG, "Unable to load FFmpeg for HEVC normalization: ${e.message}")
            finishNormalization(finished, tempFile, onFinished, succeeded = false)
        } catch (e: Exception) {
            KLog.e(TAG, "Unable to start HEVC normalization: ${e.message}")
            finishNormalization(finished, tempFile, onFinished, succeeded = false)
        }
    }

    private fun finishNormalization(
        finished: AtomicBoolean,
        tempFile: File,
        onFinished: (Boolean) -> Unit,
        succeeded: Boolean
    ) {
        // A second call after the first one has finished returns at once, so the temporary file is
        // never touched twice and the callback is never reported twice.
        if (!finished.compareAndSet(false, true)) return
        // The temporary file is deleted only on failure, because on success the rename has already
        // moved it onto the source path.
        if (!succeeded && tempFile.exists() && !tempFile.delete()) {
            KLog.e(TAG, "Failed to delete temporary recording: ${tempFile.absolutePath}")
        }
        onFinished(succeeded)
    }

    /** Returns true for HEVC video, false for other video, null when no video track or inspection fails. */
    private fun hasHevcVideo(file: File): Boolean? {
        val extractor = MediaExtractor()
        return try {
            extractor.setDataSource(file.absolutePath)
            var hasOtherVideo = false
            // The scan stops at the first HEVC video track; tracks without a MIME type and
            // non-video tracks such as audio are skipped.
            for (index in 0 until extractor.trackCount) {
                val mime = extractor.getTrackFormat(index).getString(MediaFormat.KEY_MIME)
                    ?: continue
                if (!mime.startsWith("video/")) continue
                if (mime.equals(MediaFormat.MIMETYPE_VIDEO_HEVC, ignoreCase = true)) {
                    KLog.i(TAG, "Detected HEVC recording; normalizing NAL units")
                    return true
                }
                hasOtherVideo = true
            }
            if (hasOtherVideo) {
                KLog.i(TAG, "Recording is not HEVC; skipping normalization")
                false
            } else {
                // No track was a video track, so the codec is unknown; process still normalizes in
                // this case.
                null
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Unable to inspect recording codec: ${e.message}")
            null
        } finally {
            // Runs on the early return from the loop as well, so the extractor is released on
            // every path.
            extractor.release()
        }
    }

    /** Walks the top-level MP4 boxes; they must exactly cover the file and include ftyp, mdat and moov. */
    private fun isCompleteMp4(file: File): Boolean {
        // A file shorter than 8 bytes cannot hold even one box header.
        if (!file.isFile || file.length() < MP4_BOX_HEADER_SIZE) return false
        return try {
            RandomAccessFile(file, "r").use { reader ->
                val fileLength = reader.length()
                var offset = 0L
                var hasFtyp = false
                var hasMdat = false
                var hasMoov = false

                // Stops once a full 8-byte header no longer fits, so leftover bytes at the tail
                // leave offset short of fileLength and the final check fails.
                while (offset + MP4_BOX_HEADER_SIZE <= fileLength) {
                    reader.seek(offset)
                    var boxSize = reader.readInt().toLong() and UINT32_MASK
                    val typeBytes = ByteArray(4)
                    reader.readFully(typeBytes)
                    val boxType = String(typeBytes, Charsets.US_ASCII)
                    var headerSize = MP4_BOX_HEADER_SIZE

                    // A size of 0 means the box extends to the end of the file.
                    if (boxSize == 0L) {
                        boxSize = fileLength - offset
                    } else if (boxSize == 1L) {
                        // A size of 1 means a 64-bit size follows the type, so 16 bytes must be
                        // available.
                        if (offset + MP4_LARGE_BOX_HEADER_SIZE > fileLength) return false
                        // readLong is signed, so a size with its top bit set becomes negative and
                        // fails the headerSize check below.
                        boxSize = reader.readLong()
                        headerSize = MP4_LARGE_BOX_HEADER_SIZE
                    }

                    // Example: at offset 100 in a 1000-byte file, a declared size of 950 exceeds
                    // the 900 bytes left, so the file is rejected.
                    if (boxSize < headerSize || boxSize > fileLength - offset) {
                        return false
                    }

                    when (boxType) {
                        "ftyp" -> hasFtyp = true
                        "mdat" -> hasMdat = true
                        "moov" -> hasMoov = true
                    }
                    offset += boxSize
                }

                // Example: ftyp of 32 bytes at 0, mdat of 968 at 32, and moov of 200 at 1000 in a
                // 1200-byte file ends at offset 1200 with all three flags set, so the result is
                // true.
                offset == fileLength && hasFtyp && hasMdat && hasMoov
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Failed to validate normalized MP4: ${e.message}")
            false
        }
    }
}
