package com.teldatro.lib_utils.compress

import android.content.Context
import android.graphics.RectF
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.TransformationOptions
import com.linkedin.android.litr.filter.GlFilter
import java.io.File
import java.util.UUID

/**
 * Re-encodes videos with LiTr's MediaTransformer: the picture is scaled so its longer side is at
 * most [MAX_SIDE] px at [VIDEO_BIT_RATE], the audio is copied, and an optional watermark picture is
 * drawn over the whole frame.
 */
class CompressManager private constructor() {

    private var appContext: Context? = null
    private var mediaTransformer: MediaTransformer? = null

    /** Must run before compress; later calls keep the first transformer. */
    fun initialize(context: Context) {
        if (mediaTransformer == null) {
            appContext = context.applicationContext
            mediaTransformer = MediaTransformer(context.applicationContext)
        }
    }

    /**
     * Compresses [sourcePath] into [destPath] as [videoMimeType] (AVC or HEVC), reporting through
     * [listener]; [waterPic] is a picture file laid over the video, or null.
     */
    fun compress(
        sourcePath: String,
        destPath: String,
        listener: TransformationListener,
        videoMimeType: String,
        waterPic: String?
    ) {
        val transformer = mediaTransformer
        val context = appContext
        val requestId = UUID.randomUUID().toString()
        if (transformer == null || context == null) {
            listener.onError(requestId, IllegalStateException("CompressManager is not initialized"), null)
            return
        }
        val filters = mutableListOf<GlFilter>()
        if (!waterPic.isNullOrEmpty() && File(waterPic).exists()) {
            filters.add(BitmapOverlayNewFilter(context, Uri.fromFile(File(waterPic)), RectF(0f, 0f, 1f, 1f)))
        }
        val options = TransformationOptions.Builder()
            .setGranularity(MediaTransformer.GRANULARITY_DEFAULT)
            .setVideoFilters(filters)
            .build()
        transformer.transform(
            requestId, Uri.fromFile(File(sourcePath)), destPath, targetVideoFormat(sourcePath, videoMimeType), null,
            listener, options
        )
    }

    private fun targetVideoFormat(sourcePath: String, mimeType: String): MediaFormat {
        var width = MAX_SIDE
        var height = MAX_SIDE * 9 / 16
        var rotation = 0
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(sourcePath)
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                if (format.getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true) {
                    width = format.getInteger(MediaFormat.KEY_WIDTH)
                    height = format.getInteger(MediaFormat.KEY_HEIGHT)
                    if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                        rotation = format.getInteger(MediaFormat.KEY_ROTATION)
                    }
                    break
                }
            }
        } catch (e: Exception) {
            // Unreadable source: the default size is used and the transformer reports the error.
        } finally {
            extractor.release()
        }
        val scale = Math.min(1f, MAX_SIDE.toFloat() / Math.max(width, height))
        // Encoders want even sizes.
        val targetWidth = (width * scale).toInt() / 2 * 2
        val targetHeight = (height * scale).toInt() / 2 * 2
        val format = MediaFormat.createVideoFormat(mimeType, targetWidth, targetHeight)
        format.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BIT_RATE)
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, KEY_FRAME_INTERVAL)
        if (rotation != 0) {
            format.setInteger(MediaFormat.KEY_ROTATION, rotation)
        }
        return format
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val VIDEO_BIT_RATE = 2_500_000
        private const val FRAME_RATE = 30
        private const val KEY_FRAME_INTERVAL = 3

        private val sharedInstance by lazy { CompressManager() }

        @JvmStatic
        fun getInstance(): CompressManager = sharedInstance
    }
}
