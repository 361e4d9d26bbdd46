/*
 * Downloads a file described by a JSON event string, shows a progress dialog while it downloads,
 * and then offers to open or share the result. handleFileDownload parses the JSON and resolves the
 * URL and file name. downloadFile picks the save path, starts a FileDownloader task and updates
 * the dialog from the task listener. When the task completes, checkDownloadedFile either treats a
 * very small file as an error response or passes the path to showCompletionDialog, whose buttons
 * lead to openFile or the share callback. Every dialog step first checks that the Activity is
 * neither finishing nor destroyed.
 */
package com.teldatro.lib_base_webview.utils

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.data.DataManager
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_common.R
import com.teldatro.lib_share.ShareUtils
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.oss.OssConstant
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object FileDownloadUtil {
    private const val TAG = "FileDownloadUtil"

    /**
     * 处理文件下载
     *
     * @param activity Activity用于Context和生命周期检查
     * @param eventName JSON字符串包含文件信息
     * @param shareCallback 分享文件回调接口
     * @param openCallback 打开文件回调接口
     */
    fun handleFileDownload(
        activity: Activity,
        eventName: String?,
        shareCallback: FileShareCallback? = null,
        openCallback: FileOpenCallback? = null
    ) {
        KLog.i(TAG, "handleFileDownload: $eventName")
        val jsonObject = JSON.parseObject(eventName)
        val type: String? = jsonObject.getString("type")
        var url = jsonObject.getString("url")
        val dataManager = DataManager.getInstance()
        val baseUrl: String = dataManager?.baseUrl ?: ""
        // String?.equals is null-safe, so a missing type simply keeps the plain url; only the MP4
        // type reads its address from downloadUrl instead.
        if (type.equals(DownloadFileType.MP4)) {
            url = jsonObject.getString("downloadUrl")
        }

        // 处理URL
        val downloadUrl = if (url != null && (url.contains("http://") || url.contains("https://"))) {
            url
        } else {
            baseUrl + url
        }
        val name = PdfUtil.getPDFPath(jsonObject.getString("fileName"))
        val shareUrl = jsonObject.getString("shareUrl")
        // A null type is passed on as an empty string, which later falls through to the PDF
        // defaults. The share URL is always prefixed with baseUrl, unlike the download URL, and is
        // empty when the JSON has none.
        downloadFile(
            activity,
            downloadUrl,
            type ?: "",
            name,
            if (!shareUrl.isNullOrEmpty()) baseUrl + jsonObject.getString("shareUrl") else "",
            shareCallback,
            openCallback
        )
    }
    /**
     * 从URL推断文件类型
     */
    private fun inferFileTypeFromUrl(url: String): String {
        return when {
            url.endsWith(".pdf", true) -> "pdf"
            url.endsWith(".doc", true) || url.endsWith(".docx", true) -> "doc"
            url.endsWith(".mp4", true) || url.endsWith(".avi", true) || url.endsWith(".mov", true) -> "mp4"
            url.endsWith(".jpg", true) || url.endsWith(".jpeg", true) || url.endsWith(".png", true) -> "pic"
            else -> "pdf" // 默认为PDF
        }
    }

    /**
     * 使用文件下载器下载文件
     */
    private fun downloadFile(
        act: Activity,
        downloadUrl: String,
        fileType: String,
        fileName: String,
        shareUrl: String,
        shareCallback: FileShareCallback?,
        openCallback: FileOpenCallback?
    ) {
        KLog.i(TAG, "downloadFile: fileType: $fileType, name: $fileName, downloadUrl = :$$downloadUrl ,shareUrl = $shareUrl")
        val mCustomDialog = SweetAlertDialog(act, 6)
        val inflate = LayoutInflater.from(act).inflate(R.layout.cruise_presentatio_downlaoding, mCustomDialog.customViewParent)
        mCustomDialog.setCustomView(inflate)
        mCustomDialog.setCancelable(false)
        
        // 如果文件已存在，先删除
        var savePath = formatFileName(fileName, fileType)
        // The two steps run in this order: formatFileName adds a missing extension, then the name
        // is placed in the type's directory. For example, "report" with type "pdf" becomes
        // "report.pdf" inside PDF_DOWNLOAD_DIR.
        savePath = getSavePathByType(savePath, fileType)
        val file = File(savePath)
        // A stale file at the same path is removed so the new download writes a fresh copy.
        // Otherwise only the parent directory is created if it is absent.
        if (file.exists()) {
            file.delete()
        } else if (!file.parentFile!!.exists()) {
            file.parentFile!!.mkdirs()
        }
        
        val downloadTypeTv = inflate.findViewById<TextView>(R.id.download_type_tv)
        val progressTv = inflate.findViewById<TextView>(R.id.progress_tv)
        
        // 设置下载类型文本
        val downloadType = when (fileType) {
            DownloadFileType.MP4,
            DownloadFileType.DOC,
            DownloadFileType.PIC -> {
                // Only these three types get the uppercased type name inserted into the format
                // string. Every other type, including pdf and empty, uses the generic downloading
                // text.
                inflate.context.getString(R.string.dialog_cruise_presentation_downloading_s, fileType.uppercase(Locale.getDefault()))
            }
            else -> {
                inflate.context.getString(R.string.dialog_cruise_presentation_downloading)
            }
        }
        downloadTypeTv.text = downloadType

        // 设置按钮点击事件
        var downloadId = -1
        // The lambda reads downloadId when it is clicked, so it sees the id assigned below. If the
        // task id was never set, it stays -1 and cancelDownload does nothing.
        inflate.findViewById<View>(R.id.dialog_cruise_presentation_cancel_tv).setOnClickListener {
            mCustomDialog.dismiss()
            if (file.exists()) {
                file.delete()
            }
            cancelDownload(act, downloadId, savePath)
        }
        // This button only closes the dialog and shows a toast. The task keeps running, and its
        // completed or error callback still fires later.
        inflate.findViewById<View>(R.id.dialog_cruise_presentation_confirm_tv).setOnClickListener {
            CommonUtils.showToast(act.applicationContext, act.getString(R.string.cruise_presentation_confirm_tv))
            mCustomDialog.dismiss()
        }
        mCustomDialog.show()

        // setup must run before getImpl is used. The application context keeps the downloader from
        // holding this Activity.
        FileDownloader.setup(AppDataAttach.getApplicationContext())
        // Any earlier authorization header is stripped first. The token plus register info is then
        // attached only when the URL's host matches the base host, so other hosts never receive
        // it.
        downloadId = FileDownloader.getImpl().create(downloadUrl).setPath(savePath)
            .removeAllHeaders("Ovo-Authorization")
            .apply {
                if (isBaseHost(downloadUrl)) {
                    addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                }
            }
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(object : FileDownloadSampleListener() {
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.pending(task, soFarBytes, totalBytes)
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.progress(task, soFarBytes, totalBytes)
                    KLog.i(TAG, "downloadFile: progress, soFarBytes: $soFarBytes, totalBytes: $totalBytes")
                    // The totalBytes guard avoids dividing by zero or by an unknown size. For
                    // example, 512 of 2048 bytes gives (0.25 * 100).toInt() = 25, shown as "25 %".
                    if (totalBytes > 0) {
                        try {
                            val endpercent = ((soFarBytes.toFloat() / totalBytes.toFloat()) * 100).toInt()
                            KLog.i(TAG, "downloadFile: progress, mEndpercent: $endpercent")
                            progressTv.text = inflate.context.getString(R.string.cruise_progress, (endpercent.toString() + " %"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    KLog.i(TAG, "downloadFile: completed, file: $file")
                    // The progress dialog is dismissed whether or not the Activity is still alive.
                    // Only the follow-up check and the completion dialog depend on the Activity
                    // state.
                    mCustomDialog.dismiss()
                    if (!act.isFinishing && !act.isDestroyed) {
                        checkDownloadedFile(
                            act,
                            file,
                            fileType,
                            fileName,
                            downloadUrl,
                            shareUrl,
                            shareCallback,
                            openCallback
                        )
                    } else {
                        KLog.w(TAG, "Activity is finishing or destroyed, skip showing dialog")
                    }
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    super.paused(task, soFarBytes, totalBytes)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    // A failed task deletes whatever partial file exists at savePath before
                    // telling the user the download failed.
                    mCustomDialog.dismiss()
                    val errorFile = File(savePath)
                    if (errorFile.exists()) {
                        errorFile.delete()
                    }
                    CommonUtils.showToast(act, act.getString(R.string.cruise_presentation_web_download_error))
                }

                override fun warn(task: BaseDownloadTask) {
                    super.warn(task)
                }
            }).start()
    }

    /**
     * Runs on completion. A file under 900 bytes is read as text on the IO dispatcher, and if it
     * contains the checked code the download is handled as a token-expired response. Larger files
     * go straight to the completion dialog and a media scan.
     */
    private fun checkDownloadedFile(
        act: Activity,
        file: File,
        fileType: String,
        fileName: String,
        downloadUrl: String,
        shareUrl: String,
        shareCallback: FileShareCallback?,
        openCallback: FileOpenCallback?
    ) {
        if (file.exists() && file.length() < 900) {
            // 文件过小时在IO线程检查是否为token过期的错误响应
            val lifecycleOwner = act as? LifecycleOwner
            val job = lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                val string = StorageUtils.getString(file)

                // A null or non-matching read does nothing further inside the coroutine, so the
                // small file is then left in place without any dialog.
                if (string != null && string.contains("9990001")) {

                    KLog.i(TAG, "Token expired: $string")

                    // The response file is deleted first. An ExitEvent carrying the refresh-token
                    // failure text and the URL is posted, and the Activity is finished on the main
                    // thread, because finish is a UI call.
                    file.delete()

                    val bdMessage = BDMessage()
                    bdMessage.setDescription(act.getString(com.teldatro.lib_common.R.string.web_refresh_token_failure))
                    val event = ExitEvent(bdMessage)
                    event.errorFrom = "web token过期,url:$downloadUrl,下载失败"
                    EventBus.getDefault().post(event)
                    withContext(Dispatchers.Main) {
                        if (!act.isFinishing && !act.isDestroyed) {
                            act.finish()
                        }
                    }
                }
            }
            // When the Activity has a lifecycle scope, the coroutine owns the outcome and this
            // returns at once. The error toast below runs only for an Activity that is not a
            // LifecycleOwner.
            if (job != null) return

            CommonUtils.showToast(act, act.getString(R.string.cruise_presentation_web_download_error))
            return
        }
        val path = file.absolutePath
        // The dialog is shown before the scan. MediaScannerConnection then registers the saved
        // file with the media store so gallery and file apps can see it.
        showCompletionDialog(act, fileType, fileName, path, shareUrl, shareCallback, openCallback)

        if (!act.isFinishing && !act.isDestroyed) {
            MediaScannerConnection.scanFile(
                act.applicationContext,
                arrayOf(file.absolutePath),
                null
            ) { path, uri ->
                KLog.i(TAG, "MediaScanner completed: path=$path, uri=$uri")
            }
        } else {
            KLog.w(TAG, "Activity is finishing or destroyed, skip media scanner")
        }
    }

    /**
     * 显示下载完成对话框
     */
    private fun showCompletionDialog(
        act: Activity,
        fileType: String,
        fileName: String,
        filePath: String,
        shareUrl: String,
        shareCallback: FileShareCallback?,
        openCallback: FileOpenCallback?
    ) {
        KLog.i(TAG, "showCompletionDialog()~fileName:$fileName , filePath:$filePath")
        // This repeats the lifecycle check because the method can run after the download callback
        // has already fired.
        if (act.isFinishing || act.isDestroyed) {
            KLog.w(TAG, "Activity is finishing or destroyed, skip showing dialog")
            return
        }
        val dialog = SweetAlertDialog(act)
        val inflate = LayoutInflater.from(act).inflate(R.layout.dialog_cruise_presentation_web_download_show, null)
        val titleText = inflate.findViewById<TextView>(R.id.dialog_sruise_presentation_title_tv)
        titleText.text = fileName
        titleText.visibility = if (fileName.isNotEmpty()) View.VISIBLE else View.GONE

        // The share button is hidden when no share key is configured, but its listener is still
        // set below.
        if (!ShareUtils.hasShareKey()) {
            inflate.findViewById<View>(R.id.dialog_cruise_presentation_share_tv).visibility = View.GONE
        }
        
        inflate.findViewById<View>(R.id.dialog_cruise_presentation_share_tv).setOnClickListener {
            dialog.dismiss()
            // A non-empty remote share URL takes priority. Otherwise the callback receives the
            // local file path.
            shareCallback?.shareFile(if (shareUrl.isNotEmpty()) shareUrl else filePath)
        }
        val openButton = inflate.findViewById<TextView>(R.id.dialog_cruise_presentation_open_pdf_tv)
        val buttonText = when (fileType) {
            DownloadFileType.MP4,
            DownloadFileType.DOC,
            DownloadFileType.PIC -> {
                inflate.context.getString(R.string.cruise_presentation_open_s, fileType.uppercase(Locale.getDefault()))
            }
            else -> {
                inflate.context.getString(R.string.cruise_presentation_open_pdf_tv)
            }
        }
        openButton.text = buttonText
        openButton.setOnClickListener {
            dialog.dismiss()
            openFile(act, filePath, fileType, openCallback)
        }

        try {
            // Showing a dialog on a window that is no longer valid throws BadTokenException. That
            // exception is logged and skipped, and the toast below still runs.
            dialog.setCustomView(inflate)?.show()
        } catch (e: WindowManager.BadTokenException) {
            KLog.e(TAG, "BadTokenException when showing dialog: ${e.message}")
        }

        // Only the exact type "pdf" gets the PDF-specific saved message. All other types get the
        // general completion text. Both messages include the full path.
        if (fileType == "pdf") {
            ToastUtil.showToast(act.applicationContext, act.getString(R.string.cruise_presentation_pdf_save_success, filePath))
        } else {
            ToastUtil.showToast(act.applicationContext, act.getString(R.string.file_download_completed, filePath))
        }
    }

    /**
     * 打开文件
     */
    private fun openFile(act: Activity, filePath: String, fileType: String, openCallback: FileOpenCallback?) {
        // A supplied callback fully replaces the default Intent handling and is routed by type.
        // Unknown types go to openGenericFile with the MIME type derived from the path.
        if (openCallback != null) {
            when (fileType) {
                "mp4" -> openCallback.openVideoFile(filePath)
                "doc" -> openCallback.openDocFile(filePath)
                "pdf" -> openCallback.openPdfFile(filePath)
                "pic" -> openCallback.openImageFile(filePath)
                else -> openCallback.openGenericFile(filePath, getMimeType(filePath))
            }
            return
        }

        // 默认打开实现
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val file = File(filePath)
            // The authority is the package name plus ".provider", so it must match a FileProvider
            // declared under that authority. A path outside its configured roots throws, and that
            // error lands in the catch below.
            val uri = FileProvider.getUriForFile(act, act.packageName + ".provider", file)
            val mimeType = getMimeType(filePath)
            intent.setDataAndType(uri, mimeType)
            // The read grant lets the receiving app open the content URI. NEW_TASK starts the
            // viewer in its own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // 使用新任务启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            act.startActivity(intent)
        } catch (e: Exception) {
            ToastUtil.showToast(act, "无法打开此类型文件")
            e.printStackTrace()
        }
    }

    /**
     * 根据文件路径获取MIME类型
     */
    private fun getMimeType(filePath: String): String {
        return when {
            filePath.endsWith(".pdf", true) -> "application/pdf"
            filePath.endsWith(".doc", true) -> "application/msword"
            filePath.endsWith(".docx", true) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            filePath.endsWith(".mp4", true) -> "video/mp4"
            filePath.endsWith(".jpg", true) || filePath.endsWith(".jpeg", true) -> "image/jpeg"
            filePath.endsWith(".png", true) -> "image/png"
            else -> "*/*"
        }
    }

    /**
     * 取消下载
     */
    private fun cancelDownload(act: Activity, downloadId: Int, savePath: String) {
        // An id of -1 means the task was never created, so nothing is cleared and no toast is
        // shown. Otherwise the downloader clears the task for that id and path.
        if (downloadId != -1) {
            FileDownloader.getImpl().clear(downloadId, savePath)
            CommonUtils.showToast(act, act.getString(R.string.cancel_download_pdf))
        }
    }

    /**
     * 根据文件类型获取保存路径
     */
    private fun getSavePathByType(fileName: String, fileType: String): String {
        // Any unknown or empty type lands in the PDF directory, matching the PDF fallback used
        // elsewhere.
        val dir = when (fileType) {
            "mp4" -> Constants.Path.VIDEO_DOWNLOAD_DIR
            "doc" -> Constants.Path.DOC_DOWNLOAD_DIR
            "pic" -> Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
            else -> Constants.Path.PDF_DOWNLOAD_DIR
        }
        return resolveInDir(dir, fileName)
    }

    private fun resolveInDir(dir: String, fileName: String): String {
        // The joined path is canonicalized and must lie strictly inside the canonical dir. For
        // example, dir "/d/pdf/" with "../x.pdf" resolves to "/d/x.pdf", which is rejected, so
        // only "x.pdf" is kept.
        val base = File(dir).canonicalFile
        val target = File(dir + fileName).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) {
            // The result joins dir and fileName directly, so dir needs a trailing separator for
            // the file to land inside it.
            dir + fileName
        } else {
            // In the fallback, only the last path element is kept, and any ".." inside it becomes
            // "_", so "a..b.pdf" becomes "a_b.pdf".
            dir + File(fileName).name.replace("..", "_")
        }
    }

    private fun isBaseHost(url: String): Boolean {
        // An empty or missing baseUrl parses to a null host. Because host must be non-null, a URL
        // without a host never matches, even when baseHost is also null.
        val baseHost = Uri.parse(DataManager.getInstance()?.baseUrl ?: "").host
        val host = Uri.parse(url).host
        return host != null && host.equals(baseHost, ignoreCase = true)
    }
    
    /**
     * 根据文件类型格式化文件名
     */
    private fun formatFileName(name: String, fileType: String): String {
        // Extensions are checked in lowercase with Locale.ROOT so "A.PDF" counts as having one.
        // Missing ones get a default suffix: ".docx" for doc and ".jpg" for pic. Unknown types are
        // returned unchanged.
        return when (fileType) {
            "mp4" -> {
                val endsWith = name.lowercase(Locale.ROOT).endsWith(".mp4")
                if (!endsWith) {
                    "$name.mp4"
                } else {
                    name
                }
            }
            "doc" -> {
                val endsWith =
                    name.lowercase(Locale.ROOT).endsWith(".doc") || name.lowercase(Locale.ROOT)
                        .endsWith(".docx")
                if (!endsWith) {
                    "$name.docx"
                } else {
                    name
                }
            }
            "pdf" -> {
                val endsWith = name.lowercase(Locale.ROOT).endsWith(".pdf")
                if (!endsWith) {
                    "$name.pdf"
                } else {
                    name
                }
            }
            "pic" -> {
                val endsWith =
                    name.lowercase(Locale.ROOT).endsWith(".jpg") || name.lowercase(Locale.ROOT)
                        .endsWith(".jpeg") || name.lowercase(Locale.ROOT)
                        .endsWith(".png")
                if (!endsWith) {
                    "$name.jpg"
                } else {
                    name
                }
            }
            else -> name
        }
    }

    /**
     * Can be called repeatedly. Directories that already exist are left as they are, and mkdirs
     * creates any missing parents.
     */
    fun createDirectories() {
        val directories = arrayOf(
            Constants.Path.PDF_DOWNLOAD_DIR,
            Constants.Path.VIDEO_DOWNLOAD_DIR,
            Constants.Path.DOC_DOWNLOAD_DIR,
            Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH
        )
        for (dir in directories) {
            val directory = File(dir)
            if (!directory.exists()) {
                directory.mkdirs()
            }
        }
    }


    // 文件分享回调接口
    interface FileShareCallback {
        /**
         * Receives either the remote share URL or, when none was given, the local file path.
         */
        fun shareFile(shareUrl: String)
    }

    // 文件打开回调接口
    interface FileOpenCallback {
        /**
         * openFile calls exactly one of these per tap, chosen by the file type string, and passes
         * the absolute saved path.
         */
        fun openPdfFile(filePath: String)
        fun openVideoFile(filePath: String)
        fun openDocFile(filePath: String)
        fun openImageFile(filePath: String)
        fun openGenericFile(filePath: String, mimeType: String)
    }
}
