/*
 * Streams an HTTP response body into a file under savePath, named by picBo's localFileName, and
 * reports progress on the EventBus as WorkCircleDownloadEvent posts keyed by position. Progress
 * events arrive with the finished flag false while chunks are written. A final event then carries
 * 100 and the absolute file path, or -1 and an empty path on any failure. After a successful write
 * the file is passed to the media scanner. Both the failure callback and the finally block reset
 * the activity's isDownloading flag.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.media.MediaScannerConnection
import android.util.Log
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.model.handover.PicBo
import com.socks.library.KLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Suppress("ifThenToElvis", "CanBeVal")
class DownloadFileCallback(private val picBo: PicBo?, private val position: Int, private val activity: ImageDetailViewActivity, private val savePath: String, private val startTime: Long) : Callback {
    /**
     * Network-level failure: posts -1 with the finished flag true, the same shape as the catch
     * block in onResponse, so listeners handle both failures alike.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        EventBus.getDefault().post(WorkCircleDownloadEvent(-1, picBo?.localFileName
                ?: "", "", 0, true, position))
        activity.isDownloading = false
        Log.i("DOWNLOAD","download failed")
    }

    override fun onResponse(call: Call, response: Response) {
        val buf = ByteArray(2048)
        var len = 0
        var fos: FileOutputStream? = null
        var `is`: InputStream? = null
        try {
            `is` = response.body?.byteStream()
            // A non-2xx status becomes an IOException, so it goes through the same catch path that
            // posts -1.
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val total = response.body?.contentLength() ?: 0L
            // 储存下载文件的目录
            val dir = File(savePath)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(savePath, picBo?.localFileName)
            fos = FileOutputStream(file)
            len =  `is`?.read(buf)?:0
            var sum: Long = 0
            while (len != -1) {
                fos?.write(buf, 0, len)
                sum += len.toLong()
                // Percent is truncated, e.g. sum 1024 of total 4096 gives 25. When total is not
                // positive, progress stays 0. The file path is attached only when a chunk reaches
                // 100.
                val progress = if (total > 0) (sum * 1.0f / total * 100).toInt() else 0
                // 下载中
                EventBus.getDefault().post(WorkCircleDownloadEvent(progress, picBo?.localFileName
                        ?: "", if (progress == 100) file.absolutePath else "", 0, false, position))
                len =  `is`?.read(buf)?:0
            }
            fos?.flush()
            // 下载完成
            EventBus.getDefault().post(WorkCircleDownloadEvent(100, picBo?.localFileName
                    ?: "", file.absolutePath, 0, true, position))
            Log.i("DOWNLOAD","download success")
            Log.i("DOWNLOAD","totalTime=" + (System.currentTimeMillis() - startTime))
            // Asks the platform media scanner to index the saved file so media apps can list it.
            MediaScannerConnection.scanFile(activity.applicationContext,
                    arrayOf(file.absolutePath), null,
                    ScanCompletedLogger())
            KLog.i(ImageDetailViewActivity.TAG,"send broadcast to file: " + file.absolutePath)
        } catch (e: Exception) {
            // Any exception lands here, including an HTTP error or a failure to create the file,
            // and is reported as -1 with the finished flag set.
            e.printStackTrace()
            EventBus.getDefault().post(WorkCircleDownloadEvent(-1, picBo?.localFileName
                    ?: "", "", 0, true, position))
            Log.e("DOWNLOAD", "download failed:" + e.message)
        } finally {
            // Both streams are closed whether or not the download succeeded, and isDownloading is
            // cleared afterwards even if closing throws.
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
