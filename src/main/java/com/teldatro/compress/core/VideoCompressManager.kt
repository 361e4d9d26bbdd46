/*
 * Transcodes a video for upload, taking one of two paths chosen by a stored VIDEO_ACCELERATE flag
 * that defaults to true. compress reads the source width, height and bitrate, derives an
 * even-sized output and a bitrate, and deletes any file at the destination. When the flag is false
 * it gives LiTr's MediaTransformer a MediaFormat and an optional bitmap overlay filter; otherwise
 * it builds and starts a VideoPipelineProcessor. Each compress call writes requestId and
 * pipelineProcessor, which cancel reads, and initialize must run first or the lateinit fields
 * throw.
 */
package com.teldatro.compress.core

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.media.MediaCodecInfo
import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.TransformationOptions
import com.linkedin.android.litr.filter.GlFilter
import com.linkedin.android.litr.filter.Transform
import com.linkedin.android.litr.filter.video.gl.BitmapOverlayFilter
import com.teldatro.lib_utils.WdzVideoUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.FileUtil
import com.socks.library.KLog
import java.io.File
import java.util.UUID
import kotlin.LazyThreadSafetyMode

/**
 * 上传视频压缩：根据本地配置选择 LiTr 转码或流水线转码
 */
class VideoCompressManager private constructor() {
    private val TAG = "VideoCompressManager"

    /**
     * Set by initialize; compress uses it to read the stored flag and to build the source Uri for
     * LiTr.
     */
    private lateinit var context: Context
    /**
     * Created in initialize and used by the LiTr path, by cancel (even when the pending job is a
     * pipeline one) and by destroy.
     */
    private lateinit var mediaTransformer: MediaTransformer
    // 最长边最大输出为 2K（1920）
    private val maxOutputLongSide = 1920
    // 每次转码前生成唯一 id，用于 cancel 机制，避免多次转码导致 id 相同
    private var requestId: String = ""
    // 流水线转码的处理器，用于 cancel
    private var pipelineProcessor: VideoPipelineProcessor? = null


    companion object {
        /**
         * The lock means concurrent first calls all receive the same single instance.
         */
        private val sInstance: VideoCompressManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoCompressManager()
        }

        @JvmStatic
        fun getInstance(): VideoCompressManager {
            return sInstance
        }
    }

    /**
     * 初始化上下文以及转码器
     */
    fun initialize(context: Context) {
        this.context = context
        mediaTransformer = MediaTransformer(context)
    }


    /**
     * 压缩视频
     *
     * @param sourcePath          待编码视频路径
     * @param destinationPath     结果存放路径
     * @param listener            转码状态监听器
     * @param mediaFormat         编码格式
     * @param waterPicPath        水印图片路径
     * @param watermarkPosition   水印位置：1~4 为四个角，其他值居中
     */
    @JvmOverloads
    fun compress(
        sourcePath: String,
        destinationPath: String,
        listener: TransformationListener,
        mediaFormat: String,
        waterPicPath: String? = null,
        watermarkPosition: Int = 0
    ) {
        // Each call replaces the previous id, so cancel can reach only the latest job.
        requestId = UUID.randomUUID().toString()
        // 从待编码视频中获取 视频宽度、高度、码率
        val mediaMetadataRetriever = MediaMetadataRetriever()
        val isSourceH265 = WdzVideoUtils.isH265Encoded(sourcePath)
        var sourceWidth: Int? = null
        var sourceHeight: Int? = null
        var sourceBitrate: Int? = null
        // A value stays null if its key is missing; a non-numeric value makes toInt throw, which
        // is caught and also leaves the later values null.
        try {
            mediaMetadataRetriever.setDataSource(sourcePath)
            /*原始视频元数据*/
            sourceWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
            sourceHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
            sourceBitrate = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        /****************** 根据原视频参数或本地配置文件配置，设置压缩比例 ******************/
        val isVideoAccelerate = EasyDataStore.getData(context, "VIDEO_ACCELERATE", true) ?: true
        val finalEncoderBitRate: Int
        val finalDestinationWidth: Int
        val finalDestinationHeight: Int
        // A false flag selects LiTr; a true or missing flag selects the pipeline.
        if (isVideoAccelerate.not()) {
            // Scaling needs both sides known and triggers on either threshold, so a portrait
            // 1080x1920 source is scaled too. An unknown side falls back to 360 wide or 480 high.
            val scaleBothSides = sourceWidth != null && sourceHeight != null && (sourceWidth >= 1920 || sourceHeight >= 1080)
            finalDestinationWidth = if (scaleBothSides) {
                // When either side reaches its threshold, both sides are scaled by 2/3, rounded
                // down to an even number. For example 1920 -> 1280, and a height of 1080 -> 720.
                // Otherwise both sides keep their source size.
                sourceWidth!! * 2 / 3 / 2 * 2
            } else sourceWidth ?: 360

            finalDestinationHeight = if (scaleBothSides) {
                sourceHeight!! * 2 / 3 / 2 * 2
            } else sourceHeight ?: 480

            /*码率：默认取源码率的一半，无源码率时按输出像素数与帧率估算*/
            val sourceEncoder = sourceBitrate?.div(2) ?: (finalDestinationWidth * finalDestinationHeight * 0.05 * 25).toInt()
            // Half the source bitrate, capped at 3,000,000. An H.265 source above 2.5 Mbps always
            // gets 2,500,000. For example, an 8 Mbps H.264 source gives 4,000,000, capped to
            // 3,000,000. Without source metadata, an estimate from the output pixel count at 25 fps
            // is used, under the same cap.
            finalEncoderBitRate = if (!isSourceH265 || (sourceBitrate ?: 0) <= 2500000) {
                // With no source bitrate and a 1280x720 output, the estimate is 1280*720*0.05*25 =
                // 1,152,000, which is under the cap.
                if (sourceEncoder > 3000000) 3000000 else sourceEncoder
            } else {
                // Reached only for an H.265 source whose known bitrate is above 2,500,000. An
                // unknown bitrate counts as 0 and takes the branch above.
                2500000
            }
            //若 目标地址已存在，先删除
            val finalDestinationFile = File(destinationPath)
            // The result of delete is ignored, so a file that cannot be deleted stays in place.
            if (finalDestinationFile.exists()) {
                finalDestinationFile.delete()
            }

            val glFilters = mutableListOf<GlFilter>()
            // If the image cannot be decoded or placed, createWatermarkFilter returns null and the
            // video is transcoded without a watermark.
            if (!waterPicPath.isNullOrEmpty() && File(waterPicPath).exists()) {
                val watermarkFilter = createWatermarkFilter(waterPicPath, finalDestinationWidth, finalDestinationHeight, watermarkPosition)
                watermarkFilter?.let { glFilters.add(it) }
            }

            val transformationOptions = TransformationOptions
                .Builder()
                .setGranularity(100)
                .setVideoFilters(glFilters)
                .build()
            KLog.i(
                TAG, "resultWidth:$finalDestinationWidth,resultHeight:$finalDestinationHeight,mediaFormat :$mediaFormat " +
                        ", resultBitrate:$finalEncoderBitRate , rate:25 IFrame:10 "
            )
            val targetFormat = MediaFormat.createVideoFormat(mediaFormat, finalDestinationWidth, finalDestinationHeight)
            // The encoder takes its frames from a Surface instead of from byte buffers.
            targetFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, CodecCapabilities.COLOR_FormatSurface)
            targetFormat.setInteger(MediaFormat.KEY_BIT_RATE, finalEncoderBitRate)
            targetFormat.setInteger(MediaFormat.KEY_WIDTH, finalDestinationWidth)
            targetFormat.setInteger(MediaFormat.KEY_HEIGHT, finalDestinationHeight)
            targetFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25)
            // The interval is in seconds, so at 25 fps there is one key frame every 250 frames.
            targetFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
            if (isSourceH265) {
                // H.265 源使用 Main Profile
                targetFormat.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain)
            }
            // requestId ties this job to cancel(), and progress and the result go to listener.
            mediaTransformer.transform(
                requestId, FileUtil.getFileUri(context, File(sourcePath)),
                destinationPath, targetFormat, null, listener, transformationOptions
            )
        } else {
            // ==================== 性能转码：流水线 Surface 转码 ====================
            val sourceIsH265 = WdzVideoUtils.isH265Encoded(sourcePath)

            // 1. 读取元数据（上面的 retriever 已释放，需新建）
            val pipelineRetriever = MediaMetadataRetriever()
            // srcFps stays 30 when the capture frame rate is missing, not positive or not an
            // integer string. A decimal value such as "29.97" makes toIntOrNull return null.
            var srcW: Int; var srcH: Int; var srcFps = 30
            try {
                pipelineRetriever.setDataSource(sourcePath)
                // This overwrites the values from the first read. A failure here leaves the rest
                // null and srcFps at 30.
                sourceWidth = pipelineRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                sourceHeight = pipelineRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                sourceBitrate = pipelineRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toInt()
                pipelineRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)?.toIntOrNull()?.let { if (it > 0) srcFps = it }
            } catch (e: Exception) { e.printStackTrace() } finally {
                try { pipelineRetriever.release() } catch (e: Exception) { e.printStackTrace() }
            }
            srcW = sourceWidth ?: 360
            srcH = sourceHeight ?: 480

            // 2. 分辨率缩小 2/3，并保证为偶数
            val shouldScaleDown = srcW >= 1920 || srcH >= 1080
            // With a float ratio, 1920x1080 gives 1280.00006 and 720.00004, which truncate and
            // round down to even as 1280x720.
            val scaleRatio = if (shouldScaleDown) 0.6666667f else 1f
            var dstW = (srcW * scaleRatio).toInt() / 2 * 2
            var dstH = (srcH * scaleRatio).toInt() / 2 * 2

            // 3. 长边限制 2K，等比缩放
            val longSide = maxOf(dstW, dstH)
            // Example: 3840x2160 first becomes 2560x1440. The long side 2560 exceeds 1920, so
            // scale 0.75 gives 1920x1080.
            if (longSide > maxOutputLongSide) {
                val scale = maxOutputLongSide.toFloat() / longSide
                dstW = ((dstW * scale).toInt() / 2) * 2
                dstH = ((dstH * scale).toInt() / 2) * 2
            }

            // 4. 码率：按像素数与帧率估算，不超过源码率的 1/4，并限制在区间内
            val pixelCount = dstW * dstH
            // Example: a 1280x720 H.264 output at 30 fps gives 921,600*0.05*30 = 1,382,400. An 8
            // Mbps source allows up to 2,000,000, so 1,382,400 is kept. A 2 Mbps source caps it at
            // 500,000, which coerceIn then raises to the 600,000 floor, above a quarter of the
            // source.
            var calcBr = (pixelCount * (if (sourceIsH265) 0.035 else 0.05) * srcFps).toInt()
            if (sourceBitrate != null) calcBr = minOf(calcBr, (sourceBitrate!! * 0.25).toInt())
            val finalBitrate = calcBr.coerceIn(if (sourceIsH265) 400000 else 600000, if (sourceIsH265) 2500000 else 3000000)

            // 5. 清理旧文件
            val destFile = File(destinationPath)
            // As in the LiTr path, a failed delete goes unreported.
            if (destFile.exists()) destFile.delete()

            // 6. 加载水印图片（不缩放）
            val watermarkBitmap = if (!waterPicPath.isNullOrEmpty() && File(waterPicPath).exists()) {
                // decodeFile returns null for an undecodable file, and the processor then gets no
                // watermark. The bitmap is passed at its own size, without createWatermarkFilter.
                BitmapFactory.decodeFile(waterPicPath)
            } else null

            KLog.i(TAG, "Pipeline: ${dstW}x${dstH}, $mediaFormat, ${finalBitrate}bps, ${srcFps}fps, water:${watermarkBitmap != null}")

            // 7. 流水线处理
            val pipelineProcessor = VideoPipelineProcessor(
                sourceVideoPath = sourcePath,
                destinationVideoPath = destinationPath,
                finalDestinationWidth = dstW,
                finalDestinationHeight = dstH,
                finalEncoderBitRate = finalBitrate,
                finalOutputFrameRate = srcFps,
                destinationMediaFormat = mediaFormat,
                isSourceEncoderH265 = sourceIsH265,
                waterPicBitmap = watermarkBitmap,
                watermarkPosition = watermarkPosition,
                pipelineListener = listener,
                requestId = requestId
            )
            // The reference is stored before start so that cancel can stop the job. Any earlier
            // processor reference is replaced without being cancelled.
            this.pipelineProcessor = pipelineProcessor
            pipelineProcessor.start()
        }
    }

    /**
     * 创建水印滤镜
     * 使用 LiTr 的 Transform + BitmapOverlayFilter 进行 GPU 叠加
     */
    private fun createWatermarkFilter(waterPicPath: String, videoWidth: Int, videoHeight: Int, position: Int = 0): GlFilter? {
        KLog.i(TAG, "createWatermarkFilter videoWidth:${videoWidth}, videoHeight:${videoHeight}, position:${position}  waterPicPath:${waterPicPath} ")
        return try {
            // An undecodable image yields null, so no overlay is added.
            val bitmap = BitmapFactory.decodeFile(waterPicPath) ?: return null
            var finalWatermarkWidth = bitmap.width.toFloat()
            var finalWatermarkHeight = bitmap.height.toFloat()
            KLog.i(TAG, "origin ~water width:$finalWatermarkWidth , height:$finalWatermarkHeight")
            // For a landscape video, a portrait image has its width and height swapped for sizing
            // only; the bitmap itself is not rotated. For example, 100x300 is sized as 300x100.
            if (videoWidth > videoHeight) {//横向视频
                if (finalWatermarkHeight > finalWatermarkWidth) {
                    finalWatermarkWidth = bitmap.height.toFloat()
                    finalWatermarkHeight = bitmap.width.toFloat()
                }
            }
            KLog.i(TAG, "final ~water width:$finalWatermarkWidth , height:$finalWatermarkHeight")


            val videoWidthF = videoWidth.toFloat()
            val videoHeightF = videoHeight.toFloat()
            // The image is only ever shrunk, and the smaller ratio keeps its aspect. Example:
            // 2000x500 on 1280x720 gives scaleW 0.64 and scaleH 1, so 1280x320.
            val scaleW = if (finalWatermarkWidth > videoWidth) videoWidthF / finalWatermarkWidth else 1f
            val scaleH = if (finalWatermarkHeight > videoHeight) videoHeightF / finalWatermarkHeight else 1f
            val finalScale = minOf(scaleW, scaleH)
            val scaleWidth = finalWatermarkWidth * finalScale
            val scaleHeight = finalWatermarkHeight * finalScale

            val overlayX: Float
            val overlayY: Float
            val pad = 1f
            // Positions 1 and 2 place the image at the right edge and 3 and 4 at the left.
            // Positions 1 and 3 take the largest y offset and 2 and 4 the smallest, each 1 pixel
            // from the edges.
            when (position) {
                1 -> { overlayX = videoWidthF - scaleWidth - pad; overlayY = videoHeightF - scaleHeight - pad }
                2 -> { overlayX = videoWidthF - scaleWidth - pad; overlayY = pad }
                3 -> { overlayX = pad; overlayY = videoHeightF - scaleHeight - pad }
                4 -> { overlayX = pad; overlayY = pad }
                else -> { overlayX = (videoWidthF - scaleWidth) / 2f; overlayY = (videoHeightF - scaleHeight) / 2f }  // 居中
            }
            KLog.i(TAG, "finalScale：$finalScale , scaleWidth:$scaleWidth , scaleHeight:$scaleHeight , overlayX:$overlayX , overlayY:$overlayY ")
            // Transform takes size and centre as fractions of the frame. A centred 1280x320 image
            // on 1280x720 has overlayY 200, size (1, 0.444) and centre (0.5, 0.5).
            val scaleX = scaleWidth / videoWidthF
            val scaleY = scaleHeight / videoHeightF
            val centerX = (overlayX + scaleWidth / 2f) / videoWidthF
            val centerY = (overlayY + scaleHeight / 2f) / videoHeightF
            val transform = Transform(PointF(scaleX, scaleY), PointF(centerX, centerY), 0f)
            KLog.i(TAG, "transform size (${scaleX} , $scaleY) , position:($centerX , $centerY)")
            BitmapOverlayFilter(bitmap, transform)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun cancel() {
        // A no-op when nothing is pending. The id is cleared, so repeat calls do nothing. The
        // pipeline transcode, which LiTr does not know, is stopped through its processor.
        if (!TextUtils.isEmpty(requestId)) {
            mediaTransformer.cancel(requestId)
            // Clearing the reference after cancelling keeps a later cancel from reaching a
            // finished processor.
            pipelineProcessor?.cancel()
            pipelineProcessor = null
            requestId = ""
        }
    }

    /**
     * Only the LiTr transformer is released; pipelineProcessor and requestId are left as they are.
     * Calling initialize again creates a new transformer.
     */
    fun destroy() {
        mediaTransformer.release()
    }

}
