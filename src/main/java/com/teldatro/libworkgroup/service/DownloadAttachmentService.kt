/*
 * Downloads one attachment per intent over HTTP GET into a fixed sandbox folder and reports
 * progress through EventBus as WorkCircleDownloadEvent objects. onHandleIntent reads the URL and
 * file name extras, prepares the folder, checks that the target stays inside it, then calls
 * downloadFile. downloadFile streams the body to disk and posts progress via sendResultByReceiver,
 * which also sets the shared downloadFailed flag on any negative code. After downloadFile returns,
 * the completion event with progress 100 is posted only if no failure was reported.
 */
package com.teldatro.libworkgroup.service

import android.app.IntentService
import android.content.Intent
import android.os.Build

import com.teldatro.common.Constants
import com.teldatro.event.workgroup.WorkCircleDownloadEvent
import com.teldatro.utils.NotificationUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import org.greenrobot.eventbus.EventBus

class DownloadAttachmentService : IntentService("DownloadAttachmentService") {
    private var attachmentUrl: String? = null
    private var fileName: String? = null
    /**
     * Bytes written so far for the current file; reset in downloadFile and divided by fileLength
     * to get the percentage.
     */
    private var downloadLength: Long = 0
    private var fileLength: Long = 0
    /**
     * Set by sendResultByReceiver when a negative progress is posted, and read by onHandleIntent
     * to decide whether to post completion; reset before each download.
     */
    private var downloadFailed = false

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the service runs in the foreground with notification id 1, after
            // NotificationUtils creates its channel.
            startForeground(1, NotificationUtils(this).apply { createNotificationChannel() }.getChannelNotification(null, null).build())
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        // Runs for each start request, so the same foreground notification is posted again for
        // every queued intent.
        super.onStart(intent, startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(1, NotificationUtils(this).apply { createNotificationChannel() }.getChannelNotification(null, null).build())
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        attachmentUrl = intent!!.getStringExtra(ATTACHMENT_URL)
        fileName = intent.getStringExtra(FILE_NAME)

        val file = File(DOWNLOAD_PATH)
        // A missing folder is created; a writable plain file occupying the folder path is deleted
        // and replaced with a directory.
        if (!file.exists()) {
            file.mkdirs()
        } else if (!file.isDirectory && file.canWrite()) {  //判断是否是目录,是否可写
            file.delete()
            file.mkdirs()
        }
        val targetFile = File(file, fileName)
        // Rejects names that resolve outside the folder, such as one containing "../"; the
        // separator suffix also keeps a sibling folder whose name merely begins with the same path
        // from passing.
        if (!targetFile.canonicalPath.startsWith(file.canonicalPath + File.separator)) {
            sendResultByReceiver(-1, false)
            return
        }
        downloadFailed = false
        downloadFile(targetFile)
        if (!downloadFailed) {
            sendResultByReceiver(100, true) ////下载完成
        }
    }

    private fun downloadFile(targetFile: File) {
        //创建输入输出流对象
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            // If the file cannot be opened the stream stays null, and the first write then throws
            // inside the try below, which reports -1.
            outputStream = FileOutputStream(targetFile)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // 每个文件的进度单独计算
        downloadLength = 0
        try {
            // Posts a starting event with progress 0 and isDownloadSuccess false before
            // connecting; the posted object is null when fileName is null.
            EventBus.getDefault().post(if (null != fileName)
                WorkCircleDownloadEvent(0,
                        fileName!!, DOWNLOAD_PATH + fileName, 1, false)
            else null)
            val url = URL(attachmentUrl)

            //创建连接
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.readTimeout = 10 * 1000 // 设置超时时间为10秒
            conn.connectTimeout = 3 * 1000 // 设置连接超时为3秒
            // A missing or unreadable header leaves the length unknown; the body is still read,
            // without progress events.
            fileLength = conn.getHeaderField("Content-Length")?.toLongOrNull() ?: -1
            inputStream = conn.inputStream
            //获取响应码
            val responseCode = conn.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                var step: Long = 0
                val buf = ByteArray(8192)
                var len = 0
                // Reads up to 8192 bytes at a time until the stream returns -1 at its end.
                while (inputStream.read(buf)
                                .also { numRead -> len = numRead } != -1) {
                    outputStream!!.write(buf, 0, len)
                    downloadLength += len
                    // Example: 2500 of 5000 bytes gives 2500 * 100 / 5000 = 50, computed in Long
                    // before converting to Int; with an unknown length the progress stays 0.
                    val progress = if (fileLength > 0) (downloadLength * 100 / fileLength).toInt() else 0
                    // An event is posted only when the whole percentage rises above the previous
                    // one, so each percentage value is reported at most once rather than once per
                    // buffer.
                    if (downloadLength > 0 && progress > step) {
                        sendResultByReceiver(progress, false)
                    }
                    step = progress.toLong()
                }
            } else {
                // A response other than 200 is reported as a failure.
                sendResultByReceiver(-1, false)
            }
        } catch (e: Exception) {
            sendResultByReceiver(-1, false)
            e.printStackTrace()
        } finally {
            // A failure while closing also reports -1, which suppresses the completion event even
            // after a full read.
            try {
                outputStream?.close()
                inputStream?.close()
            } catch (e: Exception) {
                sendResultByReceiver(-1, false)
                e.printStackTrace()
            }
        }
    }

    private fun sendResultByReceiver(progress: Int, isDownloadSuccess: Boolean) {
        /**
         * @param progress 下载进度，为100时表示下载完成，为-1时表示下载失败
         * @param isDownloadSuccess 是否下载结束
         */
        if (progress < 0) {
            downloadFailed = true
        }
        // Every event carries the full path, DOWNLOAD_PATH plus fileName, and the constant 1
        // passed to WorkCircleDownloadEvent.
        EventBus.getDefault().post(if (null != fileName)
            WorkCircleDownloadEvent(progress, fileName!!, DOWNLOAD_PATH + fileName, 1, isDownloadSuccess)
        else null)
    }

    companion object {
        /**
         * Folder for all attachments; it ends with a slash so file names can be appended directly.
         */
        private val DOWNLOAD_PATH = Constants.Path.SANDBOX_PATH + "/Teldatro/Attachment/"

        /**
         * 带出的参数
         */
        private const val ATTACHMENT_URL = "ATTACHMENT_URL"
        private const val FILE_NAME = "FILE_NAME"
    }
}
