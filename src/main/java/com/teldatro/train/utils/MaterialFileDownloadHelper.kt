/*
 * Downloads one material file from a URL into a fixed download directory, with a progress dialog,
 * cancel support and an open action. downloadToAlbum names the file from the material name and the
 * URL's extension, and deletes any old copy and its ".temp" sibling. It then starts a
 * FileDownloader task with auth and Referer headers. Listener callbacks hop to the UI thread to
 * update the dialog; on completion the file goes through MediaScannerConnection before the dialog
 * shows its completed state. The helpers handle file naming, deletion, MIME mapping and opening
 * the file through FileProvider with another app.
 */
package com.teldatro.train.utils

import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import androidx.core.content.FileProvider
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.oss.OssConstant
import com.teldatro.train.R
import com.teldatro.train.dialog.DialogMaterialDownloadProgress
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import java.io.File

object MaterialFileDownloadHelper {

    /**
     * 下载资料文件到相册下载目录。
     *
     * @param showGeneratingBeforeDownload 是否在下载开始前先展示生成中状态。
     */
    fun downloadToAlbum(
        activity: Activity,
        url: String,
        materialName: String,
        showGeneratingBeforeDownload: Boolean = false,
        onCompleted: (() -> Unit)? = null
    ) {
        // A blank URL fails at once with a toast; no directory, dialog or task is created.
        if (url.isBlank()) {
            ToastUtil.showToast(activity, R.string.train_material_download_failed)
            return
        }
        // For example, material "docs/Report.v2.pdf" with URL "/a/file.docx?x=1" gives
        // "Report.v2.docx".
        val fileName = buildFileName(materialName, url)
        val saveDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }
        val saveFile = File(saveDir, fileName)
        val tempFile = File(saveFile.absolutePath + ".temp")
        // Both the target and the downloader's ".temp" in-progress file are removed, so nothing
        // from an earlier run is resumed or left next to the new file.
        deleteIfExists(saveFile)
        deleteIfExists(tempFile)

        // Shared by the dialog callback and startDownload. downloadTask stays null until the task
        // is created, so a cancel before that only sets the flag.
        var downloadTask: BaseDownloadTask? = null
        var cancelledBeforeStart = false
        // lateinit lets the callback object refer to the dialog that is still being built from it;
        // the callback only reads it later, once it is assigned.
        lateinit var dialog: DialogMaterialDownloadProgress
        dialog = DialogMaterialDownloadProgress(
            activity,
            object : DialogMaterialDownloadProgress.Callback {
                // Setting the flag first stops a later startDownload from creating a task. pause()
                // halts a task that is running, and both files are deleted so no partial file
                // remains.
                override fun onCancelDownload() {
                    cancelledBeforeStart = true
                    downloadTask?.pause()
                    deleteIfExists(saveFile)
                    deleteIfExists(tempFile)
                    ToastUtil.showToast(activity, R.string.train_material_download_cancelled)
                    dialogSafeDismiss(dialog)
                }

                override fun onOpenDownload() {
                    openFile(activity, saveFile.absolutePath)
                }
            }
        )
        FileDownloader.setup(activity.applicationContext)
        if (showGeneratingBeforeDownload) {
            dialog.showGenerating()
        }

        // Local function so it can read and assign the shared downloadTask and flag. It is called
        // once, right after setup, and returns without doing anything if the user has already
        // cancelled.
        fun startDownload() {
            if (cancelledBeforeStart) {
                return
            }
            dialog.showDownloading()
            // setForceReDownload(true) makes the task fetch again even if a matching file exists.
            // The token header is the cached user token with the register info appended.
            downloadTask = FileDownloader.getImpl().create(url)
                .setPath(saveFile.absolutePath)
                .setForceReDownload(true)
                .addHeader(
                    "Ovo-Authorization",
                    LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo()
                )
                .addHeader("Referer", OssConstant.refererValue)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        updateProgress(activity, dialog, soFarBytes, totalBytes)
                    }

                    override fun connected(
                        task: BaseDownloadTask,
                        etag: String?,
                        isContinue: Boolean,
                        soFarBytes: Int,
                        totalBytes: Int
                    ) {
                        updateProgress(activity, dialog, soFarBytes, totalBytes)
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        updateProgress(activity, dialog, soFarBytes, totalBytes)
                    }

                    // MediaScannerConnection's callback can arrive off the main thread, so the
                    // dialog update and onCompleted are posted back to the UI thread. isAlbumMedia
                    // picks which completed state the dialog shows.
                    override fun completed(task: BaseDownloadTask) {
                        activity.runOnUiThread {
                            scanFile(activity, saveFile.absolutePath) {
                                activity.runOnUiThread {
                                    dialog.showCompleted(isAlbumMedia(saveFile.absolutePath))
                                    onCompleted?.invoke()
                                }
                            }
                        }
                    }

                    // On failure both files are deleted, so a partial download does not remain.
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        activity.runOnUiThread {
                            dialog.dismiss()
                            deleteIfExists(saveFile)
                            deleteIfExists(tempFile)
                            ToastUtil.showToast(activity, R.string.train_material_download_failed)
                        }
                    }

                    // warn is the listener callback the downloader uses when it finds a task for
                    // the same URL and path already running; this one closes the dialog and shows
                    // a toast.
                    override fun warn(task: BaseDownloadTask) {
                        activity.runOnUiThread {
                            dialog.dismiss()
                            ToastUtil.showToast(activity, R.string.train_already_added_queue_to_album)
                        }
                    }

                    override fun blockComplete(task: BaseDownloadTask) = Unit

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) = Unit

                    override fun retry(
                        task: BaseDownloadTask,
                        ex: Throwable,
                        retryingTimes: Int,
                        soFarBytes: Int
                    ) = Unit
                })
            downloadTask?.start()
        }

        startDownload()
    }

    fun deleteIfExists(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * FileDownloader reports byte counts as Int; they are widened to Long for the dialog, and the
     * update is posted to the UI thread.
     */
    private fun updateProgress(
        activity: Activity,
        dialog: DialogMaterialDownloadProgress,
        soFarBytes: Int,
        totalBytes: Int
    ) {
        activity.runOnUiThread {
            dialog.updateProgress(soFarBytes.toLong(), totalBytes.toLong())
        }
    }

    /**
     * The extension comes from the URL path with its query dropped; the base name comes from the
     * material name with its own extension stripped. If either part is blank, the current time in
     * milliseconds is used as the name.
     */
    private fun buildFileName(materialName: String, url: String): String {
        val extension = lastPathSegment(url.substringBefore("?")).substringAfterLast(".", "")
        val name = lastPathSegment(materialName)
        if (extension.isBlank()) {
            return name.ifBlank { System.currentTimeMillis().toString() }
        }
        val baseName = name.substringBeforeLast(".").ifBlank {
            System.currentTimeMillis().toString()
        }
        return "$baseName.$extension"
    }

    /**
     * Keeps only the text after the last '/' or '\' so the name cannot point into another
     * directory; "." and ".." become empty and so fall back to the timestamp.
     */
    private fun lastPathSegment(name: String): String {
        val segment = name.substringAfterLast('/').substringAfterLast('\\')
        return if (segment == "." || segment == "..") "" else segment
    }

    private fun scanFile(activity: Activity, path: String, onScanned: (() -> Unit)? = null) {
        MediaScannerConnection.scanFile(
            activity.applicationContext,
            arrayOf(path),
            null
        ) { _, _ ->
            onScanned?.invoke()
        }
    }

    /**
     * Only dismisses a dialog that is showing; a null dialog gives a null isShowing, which is not
     * true, so it is skipped.
     */
    fun dialogSafeDismiss(dialog: DialogMaterialDownloadProgress?) {
        if (dialog?.isShowing == true) {
            dialog.dismiss()
        }
    }

    /**
     * The authority must match a FileProvider declared as "<package>.provider". getUriForFile
     * throws if the path is not covered, and startActivity throws when no app handles the type.
     * Both land in the catch and show the toast.
     */
    fun openFile(activity: Activity, filePath: String) {
        try {
            val file = File(filePath)
            val uri = FileProvider.getUriForFile(
                activity,
                "${activity.packageName}.provider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, getMimeType(filePath))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(activity, R.string.train_not_application_openfile)
        }
    }

    private fun getMimeType(filePath: String): String {
        return when {
            filePath.endsWith(".pdf", true) -> "application/pdf"
            filePath.endsWith(".doc", true) -> "application/msword"
            filePath.endsWith(".docx", true) ->
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            filePath.endsWith(".xls", true) -> "application/vnd.ms-excel"
            filePath.endsWith(".xlsx", true) ->
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            filePath.endsWith(".ppt", true) -> "application/vnd.ms-powerpoint"
            filePath.endsWith(".pptx", true) ->
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            filePath.endsWith(".mp4", true) -> "video/mp4"
            filePath.endsWith(".mp3", true) -> "audio/mpeg"
            filePath.endsWith(".jpg", true) ||
                filePath.endsWith(".jpeg", true) ||
                filePath.endsWith(".png", true) ||
                filePath.endsWith(".gif", true) -> "image/*"
            filePath.endsWith(".zip", true) -> "application/zip"
            else -> "*/*"
        }
    }

    /**
     * Decides from the extension alone whether the saved file is an image or video for the
     * completed dialog state; every other extension counts as non-media.
     */
    private fun isAlbumMedia(filePath: String): Boolean {
        return filePath.endsWith(".jpg", true) ||
            filePath.endsWith(".jpeg", true) ||
            filePath.endsWith(".png", true) ||
            filePath.endsWith(".gif", true) ||
            filePath.endsWith(".webp", true) ||
            filePath.endsWith(".mp4", true) ||
            filePath.endsWith(".mov", true) ||
            filePath.endsWith(".avi", true) ||
            filePath.endsWith(".mkv", true) ||
            filePath.endsWith(".3gp", true) ||
            filePath.endsWith(".wmv", true) ||
            filePath.endsWith(".flv", true) ||
            filePath.endsWith(".m4v", true)
    }
}
