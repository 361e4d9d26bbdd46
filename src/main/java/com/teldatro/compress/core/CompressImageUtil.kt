/*
 * Compresses a single file and reports the result to a CompressResultCallback. Videos go to
 * VideoCompressManager, which writes a new mp4 in the video cache directory and reports through a
 * TransformationListener. Images go to Luban. Success and failure both pass through sendMsg, which
 * posts them to the main thread. On failure the original path is returned in place of the output
 * path.
 */
package com.teldatro.compress.core

import android.content.Context
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import com.teldatro.common.Constants
import com.teldatro.compress.CompressConfig
import com.teldatro.compress.callback.CompressResultCallback
import com.teldatro.edit.EditManager
import com.teldatro.lib_utils.WdzVideoUtils
import com.teldatro.utils.FileUtils
import com.socks.library.KLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CompressImageUtil(private val context: Context, config: CompressConfig?) {

companion object {

    const val TAG = "CompressImageUtil"
    const val COMPRESS_VIDEO_PATH = "compress_video"

}

    /**
     * Handler on the main looper, so every listener result is delivered on the main thread.
     */
    private val mhHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Falls back to the default config when the caller passes null.
     */
    private val config: CompressConfig = when {
        config != null -> config
        else -> CompressConfig.getDefaultConfig()
    }

    fun compress(imgPath: String?, isVideo: Boolean, waterPic: String? = null, listener: CompressResultCallback) {
        KLog.i(TAG, "compress(imgPath: " + imgPath + ", isVideo: " + isVideo + ", waterPic: " + waterPic + ")")
        if (isVideo) {
            //视频
            val start = System.currentTimeMillis()
            KLog.i(TAG, "压缩的文件大小:" + FileUtils.getFileSize(imgPath))
            // Set only when progress is reported, so a completion with no progress at all counts
            // as a failure.
            var isVideoHasCompress = false
            // The name is compress_video, then a timestamp to the second, then a unique suffix, then .mp4.
            val destPath: String = Constants.Path.VIDEO_CAHCE_DIR + COMPRESS_VIDEO_PATH + SimpleDateFormat("yyyyMMdd_HHmmss",
                EditManager.getLocale()).format(Date()) + "_" + UUID.randomUUID() + ".mp4"
            // Creates the cache directory on first use so the transcoder can write the output
            // file.
            if (!File(destPath).getParentFile().exists()) {
                File(destPath).getParentFile().mkdirs()
            }
            val file: File = File(destPath)
            // If imgPath is null, the video branch reports failure.
            imgPath?.let {
                // An H.265 source keeps HEVC output; otherwise the configured format is used, and
                // if that is null the call falls back to AVC.
                val isH265: Boolean = WdzVideoUtils.isH265Encoded(imgPath)
                val videoMediaFormat: String? = config.videoMediaFormat
                val mediaFormat: String? = when {
                    isH265 -> MediaFormat.MIMETYPE_VIDEO_HEVC
                    else -> videoMediaFormat
                }
                VideoCompressManager.getInstance().compress(it, file.path, object : TransformationListener {
                    override fun onProgress(id: String, progress: Float) {
                        KLog.i(TAG, "video compress progress:" + progress)
                        // Progress arrives as a fraction and is scaled to a percent, so 0.5
                        // becomes 50.
                        listener.onCompressProgress(progress * 100)
                        isVideoHasCompress = true
                    }

                    override fun onStarted(id: String) {
                        KLog.i(TAG, "压缩开始")
                    }

                    override fun onCompleted(id: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                        KLog.i(TAG, "耗時:" + (System.currentTimeMillis() - start) / 1000 + "s")
                        KLog.i(TAG, "压缩后的文件大小:" + FileUtils.getFileSize(destPath))
                        when {
                            // Success needs both at least one progress event and an existing
                            // output file; otherwise any partial output is deleted and the
                            // original path is reported.
                            isVideoHasCompress && File(destPath).exists() -> {
                                KLog.i(TAG, "压缩成功")
                                sendMsg(true, file.path, null, listener)
                            }
                            else -> {
                                KLog.i(TAG, "压缩失败")
                                File(destPath).delete()
                                sendMsg(false, imgPath, "质量压缩失败", listener)
                            }
                        }
                    }

                    // Cancellation reports nothing to the listener, so a waiting caller gets no
                    // result for this file.
                    override fun onCancelled(id: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                        KLog.i(TAG, "压缩取消")
                    }

                    override fun onError(id: String, cause: Throwable?, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
                        KLog.i(TAG, "压缩失败")
                        // Failure reports the original input path with the error text.
                        sendMsg(false, imgPath, "质量压缩失败", listener)
                    }
                }, mediaFormat ?: MediaFormat.MIMETYPE_VIDEO_AVC, waterPic)
            }
            // A null path skips the transcoder block above and fails right away.
            if (imgPath == null) {
                sendMsg(false, imgPath, "质量压缩失败", listener)
            }
        } else {
            imgPath?.let {
                try {
                    // Luban writes the compressed image and returns the new file in onSuccess.
                    Luban.with(context).load(imgPath).setCompressListener(object : OnCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(file: File) {
                            sendMsg(true, file.path, null, listener)
                        }

                        override fun onError(e: Throwable) {
                            sendMsg(false, imgPath, "质量压缩失败", listener)
                        }
                    }).launch()
                } catch (e: NullPointerException) {
                    // A NullPointerException thrown while setting up Luban is reported as an
                    // ordinary compression failure.
                    KLog.e("ImageCompress", "压缩失败：缓存目录不可用", e)
                    sendMsg(false, imgPath, "质量压缩失败", listener)
                }
            } ?: sendMsg(false, imgPath, "质量压缩失败", listener)
        }
    }

    /**
     * 发送消息
     */
    fun sendMsg(isSuccess: Boolean, imagePath: String?, message: String?, listener: CompressResultCallback) {
        // Posting means the listener never runs on the thread that reported the result, even when
        // the caller is already on the main thread.
        mhHandler.post(Runnable {
            if (isSuccess) {
                listener.onCompressSuccess(imagePath)
            } else {
                listener.onCompressFailed(imagePath, message)
            }
        })
    }
}
