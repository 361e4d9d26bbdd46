/*
 * Downloads one image per start request on the IntentService worker thread, saves it as a JPEG
 * under DOWNLOAD_PATH and reports progress with EventBus WorkCircleDownloadEvent posts.
 * onHandleIntent reads the URL and file-name extras and skips all work if that file already
 * exists. Otherwise it calls getImage, which stores contentLength in fileLength before readStream
 * consumes the body and posts rising percentages. A successful save posts 100 with finish true,
 * and any exception posts -1 with finish false.
 */
package com.teldatro.libmediaviewer.service

import android.app.IntentService
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.teldatro.common.Constants
import com.teldatro.event.download.WorkCircleDownloadEvent
import com.teldatro.utils.NotificationUtils
import com.socks.library.KLog
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import org.greenrobot.eventbus.EventBus

class DownloadOriginImageService : IntentService("DownloadOriginImageService") {

    /**
     * Set by getImage and used by readStream as the progress denominator; 0 or -1 (no length
     * header) turns progress posts off.
     */
    private var fileLength: Int = 0
    private var imageUrl: String? = null
    private var fileName: String? = null
    private var index = 0
    private var savedFilePath=""
    override fun onCreate() {
        super.onCreate()
        // On Android O and later this promotes the service to the foreground with notification id
        // 2, both on creation and on every start request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, NotificationUtils(this).apply { createNotificationChannel() }.getChannelNotification(null, null).build())
        }
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(2, NotificationUtils(this).apply { createNotificationChannel() }.getChannelNotification(null, null).build())
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        imageUrl = intent!!.getStringExtra(IMAGE_URL)
        fileName = intent.getStringExtra(FILE_NAME)
        KLog.i(TAG, "imageUrl : $imageUrl local fileName:$fileName")
        // When the file already exists, no download happens and no event is posted.
        if (!isFileExist(fileName)) {
            try {
                val data = getImage(imageUrl)
                if (data != null) {
                    // If decoding returns null, bmp!! throws and the catch posts -1.
                    val bmp: Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size)
                    savedFilePath=saveFile(bmp!!, fileName)
                    // sendResultByReceiver attaches savedFilePath only when progress is 100, so
                    // the path must be assigned before this call.
                    sendResultByReceiver(100, true)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                sendResultByReceiver(-1, false)
            }
        }
    }

    private fun sendResultByReceiver(progress: Int, finish: Boolean) {
        // The event carries progress, file name, the path (only at 100), a constant 0 and the
        // finish flag.
        EventBus.getDefault().post(WorkCircleDownloadEvent(progress, fileName!!,if(progress ==100) savedFilePath else"", 0,finish))
    }

    @Throws(Exception::class)
    fun getImage(path: String?): ByteArray? {
        KLog.i(TAG, "start download img: $path")
        val url = URL(path)
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 5 * 1000
        conn.requestMethod = "GET"
        val inStream = conn.inputStream
        if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            // contentLength is -1 when the server sends no length.
            fileLength = conn.contentLength
            return readStream(inStream)
        }
        return null
    }

    @Throws(Exception::class)
    fun getImageStream(path: String?): InputStream? {
        val url = URL(path)
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 5 * 1000
        conn.requestMethod = "GET"
        return if (conn.responseCode == HttpURLConnection.HTTP_OK) {
            conn.inputStream
        } else null

    }

    @Throws(Exception::class)
    fun readStream(inStream: InputStream): ByteArray {
        val outStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len = 0
        var totalBytes = 0L
        var previousProgress = 0
        //开始下载
        while (inStream.read(buffer).also { len = it } != -1) {
            totalBytes += len.toLong()
            if (fileLength > 0) {
                // totalBytes is a Long, so 100 * totalBytes is computed in Long before the
                // division.
                val p = (100 * totalBytes / fileLength).toInt()
                // A post happens only when the percentage rises, not on every buffer read.
                if (p > previousProgress) {
                    sendResultByReceiver(p, false)
                }
                previousProgress = p
            }

            outStream.write(buffer, 0, len)
        }
        outStream.close()
        inStream.close()
        return outStream.toByteArray()
    }

    companion object {
        private val TAG = DownloadOriginImageService::class.java.simpleName
        /**
         * The trailing slash lets file names be appended directly.
         */
        private val DOWNLOAD_PATH = Constants.Path.SANDBOX_PATH + "/Teldatro/Origin/"
        private val IMAGE_URL = "IMAGE_URL"
        private val FILE_NAME = "FILE_NAME"
        private val RESULT_RECEIVER = "RESULT_RECEIVER"
        private val DOWNLOAD_INDEX="DOWNLOAD_INDEX"
    }


    @Throws(IOException::class)
    fun saveFile(bm: Bitmap, fileName: String?) : String {
        val dirPath: String = DOWNLOAD_PATH
        val dirFile = File(dirPath)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }else if (!dirFile.isDirectory && dirFile.canWrite()) {
            dirFile.delete()
            dirFile.mkdirs()
        }
        val file = File(dirPath + fileName)
        val bos = BufferedOutputStream(FileOutputStream(file))
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        bos.flush()
        bos.close()
        return file.getPath()
    }

    private fun isFileExist(fileName:String?): Boolean {
        // Uses the same path composition as saveFile, so a name that was saved before is detected.
        return File(DOWNLOAD_PATH + fileName).exists()

    }
}
