package com.teldatro.libmediaviewer.ui.activity

import android.media.MediaScannerConnection
import android.util.Log

import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.model.handover.PicBo
import com.socks.library.KLog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.greenrobot.eventbus.EventBus

/**
 * 文件下载回调实现
 */
class DownloadFileCallback internal constructor(private val picBo: PicBo?,
                                                private val position: Int,
                                                private val activity: ImageProblemActivity,
                                                private val savePath:String,
                                                private val startTime:Long) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        // Progress -1 with finished=true reports failure; the name falls back to empty if picBo is
        // null.
        EventBus.getDefault().post(WorkCircleDownloadEvent(-1, picBo?.localFileName ?: "", "", 0, true, position))
        // Reset on failure as well; onResponse resets it in finally.
        activity.isDownloading = false
        Log.i("DOWNLOAD", "download failed")
    }

    override fun onResponse(call: Call, response: Response) {
        val buf = ByteArray(2048)
        var len = 0
        var `is`: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            `is` = response.body?.byteStream()
            // 0 only when there is no response body.
            val total = response.body?.contentLength()?:0L
            val file = File(savePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Throws if picBo or its file name is null; the catch below then reports failure.
            val downloadBean = File(savePath, picBo?.localFileName!!)
            fos = FileOutputStream(downloadBean)
            var sum: Long = 0
            // Copies in 2048-byte chunks until read returns -1.
            while (!(`is` != null && `is`.read(buf).also { len = it } == -1)) {
                fos.write(buf, 0, len)
                sum += len.toLong()
                // Example: 1024 of 4096 bytes gives 25; the file path is sent only when progress
                // reaches 100.
                val progress = (sum * 1.0f / total * 100).toInt()
                EventBus.getDefault().post(WorkCircleDownloadEvent(progress, picBo?.localFileName
                    ?: "", if (progress == 100) (downloadBean.absolutePath) else "", 0, false, position))
            }
            fos.flush()
            // The final event always carries 100, the path and finished=true, even if the loop
            // never reached 100.
            EventBus.getDefault().post(WorkCircleDownloadEvent(100, picBo?.localFileName
                ?: "", downloadBean.absolutePath, 0, true, position))
            Log.i("DOWNLOAD", "download success")
            Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - startTime))

            // 下载完成时, 通知系统扫描下载文件, 使其加入媒体库
            MediaScannerConnection.scanFile(activity.applicationContext, arrayOf(downloadBean.absolutePath), null) { filePath, uri ->
                KLog.i(ImageProblemActivity.TAG, "on scan completed path: $filePath")
            }
            KLog.i(ImageProblemActivity.TAG,"send broadcast to file: ${downloadBean.absolutePath}")
        } catch (e: Exception) {
            e.printStackTrace()
            // Any error here, including a missing file name, reports -1 with finished=true.
            EventBus.getDefault().post(WorkCircleDownloadEvent(-1, picBo?.localFileName
                ?: "", "", 0, true, position))
            Log.e("DOWNLOAD", "download failed:" + e.message)
        } finally {
            // Both streams close on success and on error, and isDownloading is reset even if close
            // throws.
            try {
                `is`?.close()
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            activity.isDownloading = false
        }
    }
}
