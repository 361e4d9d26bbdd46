/*
 * Compresses one image or video file and reports the result to a CompressCallback. Success and
 * failure go through sendMsg, which posts them to the main thread; progress is passed on directly.
 * Videos go to CompressManager with a destination path and a target codec chosen from the source
 * encoding and the device's HEVC encoder support. Images go to Luban, which picks its own output
 * file. deleteFile and getFileSize are path helpers; inside compress, getFileSize is only used for
 * logging.
 */
package com.teldatro.lib_utils.compress

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import com.teldatro.lib_utils.WdzConstants
import com.teldatro.lib_utils.WdzVideoUtils
import com.socks.library.KLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CompressUtil(private val context: Context?) {

    private val TAG = "CompressUtil"

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread the
     * compressor finishes on.
     */
    private val mhHandler = Handler(Looper.getMainLooper())

    /**
     * On failure, callers pass the source path as imagePath, so the listener gets back the file it
     * asked to compress.
     */
    private fun sendMsg(
        isSuccess: Boolean,
        imagePath: String?,
        message: String?,
        listener: CompressCallback
    ) {
        mhHandler.post {
            if (isSuccess) {
                listener.onCompressSuccess(imagePath)
            } else {
                listener.onCompressFailed(imagePath, message)
            }
        }
    }

    /**
     * @param path 文件路径
     */
    fun deleteFile(path: String?): Boolean {
        // A null or empty path, or a path that does not exist, counts as already deleted and
        // returns true.
        if (TextUtils.isEmpty(path)) return true
        val file = File(path)
        if (!file.exists()) return true
        if (file.isFile) {
            return file.delete()
        }
        if (!file.isDirectory) {
            return false
        }
        // Children are removed first, recursing into subdirectories. Their results are ignored, so
        // the return value only says whether the directory itself was removed, and that fails if
        // anything inside remained.
        for (f in file.listFiles()) {
            if (f.isFile) {
                f.delete()
            } else if (f.isDirectory) {
                deleteFile(f.absolutePath)
            }
        }
        return file.delete()
    }

    /**
     * 返回文件大小
     * return 文件大小 单位字节，路径无效或文件不存在时为 -1
     */
    fun getFileSize(path: String?): Long {
        // -1 means no size: it is returned for null, for blank text, for the literal "null", for a
        // missing path or for a directory. For example, "  " trims to empty and gives -1.
        var blockSize: Long = -1
        if (path == null) {
            return blockSize
        }
        if (path.trim { it <= ' ' }.isEmpty() || path == "null") {
            return blockSize
        }

        val file = File(path)
        if (file.exists() && file.isFile) {
            blockSize = file.length()
        }

        return blockSize
    }

    /**
     * 判断设备是否支持 H.265 编码
     */
    fun isHEVCEncodingSupported(): Boolean {
        // Only encoders are checked, and the first one listing "video/hevc" in any letter case
        // returns true.
        val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        for (info in codecInfos) {
            if (info.isEncoder) {
                for (type in info.supportedTypes) {
                    if (type.equals("video/hevc", ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 压缩单个图片或视频文件
     */
    fun compress(videoPath: String?, isVideo: Boolean, waterPic: String? = null, listener: CompressCallback, outPath: String? = null) {
        KLog.i(TAG, "compress(imgPath: $videoPath, isVideo: $isVideo, waterPic: $waterPic, outPath:$outPath)")
        if (isVideo) {
            // Set by onProgress; onCompleted treats a run that never reported progress as a
            // failure.
            var hasCompressed = false
            val lastTime = System.currentTimeMillis()
            KLog.i(TAG, "压缩的文件大小:" + getFileSize(videoPath))
            // Without outPath, the name is the timestamp down to the second, appended directly
            // after COMPRESS_VIDEO_PATH, then a unique suffix, so runs in the same second do not
            // share a file.
            val finalDest = outPath ?: (WdzConstants.getVideoCachePath(context) + COMPRESS_VIDEO_PATH +
                    SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + "_" + UUID.randomUUID() + ".mp4")
            // The destination directory has to exist before its path is handed to the transcoder.
            if (!File(finalDest).parentFile.exists()) {
                File(finalDest).parentFile.mkdirs()
            }
            KLog.i(TAG, "final dest path:$finalDest")

            val out = File(finalDest)
            // With a null videoPath in video mode, nothing runs and the failure is reported below.
            videoPath?.let {
                val isH265 = WdzVideoUtils.isH265Encoded(it)
                val supportH265Encoding = isHEVCEncodingSupported()
                KLog.i(TAG, "isH265:$isH265, isHEVCEncodingSupported:$supportH265Encoding")
                // 源视频为 H.265 且设备支持 HEVC 编码时输出 HEVC，否则输出 AVC
                val videoCodecDst = if (isH265 && supportH265Encoding) {
                    MediaFormat.MIMETYPE_VIDEO_HEVC
                } else {
                    MediaFormat.MIMETYPE_VIDEO_AVC
                }
                CompressManager.getInstance().compress(it, out.path, object : TransformationListener {
                    override fun onStarted(id: String) {
                        KLog.i(TAG, "压缩开始")
                    }

                    override fun onProgress(id: String, progress: Float) {
                        KLog.i(TAG, "video compress progress:$progress")
                        // Progress is scaled to a percentage, for example 0.25 becomes 25. It is
                        // not posted through mhHandler, so it runs on whatever thread the
                        // transformer uses.
                        listener.onCompressProgress(progress * 100)
                        hasCompressed = true
                    }

                    override fun onCompleted(id: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                        KLog.i(TAG, "耗時:" + (System.currentTimeMillis() - lastTime) / 1000 + "s")
                        KLog.i(TAG, "压缩后的文件大小:" + getFileSize(finalDest))

                        // Success needs both at least one progress event and an existing output
                        // file. Otherwise the partial output is removed and the source path is
                        // reported as failed.
                        if (hasCompressed && File(finalDest).exists()) {
                            KLog.i(TAG, "压缩成功")
                            sendMsg(true, out.path, null, listener)
                        } else {
                            KLog.i(TAG, "压缩失败")
                            File(finalDest).delete()
                            val err = "质量压缩失败"
                            sendMsg(false, videoPath, err, listener)
                        }
                    }

                    override fun onCancelled(id: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                        KLog.i(TAG, "压缩取消")
                    }

                    // Reports the source path as failed through the same main-thread path as other
                    // failures.
                    override fun onError(id: String, cause: Throwable?, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                        KLog.i(TAG, "压缩失败")
                        val err = "质量压缩失败"
                        sendMsg(false, videoPath, err, listener)
                    }
                }, videoCodecDst, waterPic)
            }
            if (videoPath == null) {
                val err = "质量压缩失败"
                sendMsg(false, videoPath, err, listener)
            }
        } else if (videoPath != null) {
            try {
                // Luban decides the output file and onSuccess forwards that file's path; outPath
                // and waterPic are not used for images.
                Luban.with(context)
                    .load(videoPath)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(file: File) {
                            sendMsg(true, file.path, null, listener)
                        }

                        override fun onError(e: Throwable) {
                            val err = "质量压缩失败"
                            sendMsg(false, videoPath, err, listener)
                        }
                    }).launch()
            } catch (e: NullPointerException) {
                KLog.e("ImageCompress", "压缩失败：缓存目录不可用", e)
                val err = "质量压缩失败"
                sendMsg(false, videoPath, err, listener)
            }
        } else {
            // A null path in image mode fails at once, without starting any compressor.
            val err = "质量压缩失败"
            sendMsg(false, videoPath, err, listener)
        }
    }

    companion object {
        /**
         * Inserted between the video cache path and the timestamp in default output names.
         */
        const val COMPRESS_VIDEO_PATH = "compress_video"
    }
}
