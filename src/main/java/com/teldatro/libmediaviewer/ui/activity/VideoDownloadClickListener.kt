/*
 * Downloads the holder's media URL into the video download directory while the activity's progress
 * dialog shows progress. onClick opens the dialog, builds the target path from the URL's last
 * segment and starts a FileDownloader task. The listener updates the dialog with byte counts. On
 * completion it closes the dialog, shows the saved path and passes the file to the media scanner.
 * On error it closes the dialog, logs the error and shows a failure message.
 */
package com.teldatro.libmediaviewer.ui.activity

import android.media.MediaScannerConnection
import android.view.View
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.libmediaviewer.R
import com.teldatro.oss.OssConstant
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.FileUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * 下载单个媒体文件的事件监听器
 */
class VideoDownloadClickListener(private val activity: ImageDetailViewActivity,
                                 private val viewHolder: ImageDetailViewActivity.ImageViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        DialogUtil.controlDialogShow(activity.circleProgressDialog, activity, true)
        activity.circleProgressDialog?.setTitle(activity.getString(R.string.download_viedo_start))

        val url = viewHolder.picBo?.url
        // For a/b/clip, fileName is clip. If there is no slash, lastIndexOf gives -1, so the whole
        // URL is kept. A null URL leaves fileName null.
        var index = url?.lastIndexOf("/") ?: 0
        val fileName = viewHolder.picBo?.url?.substring(index + 1)

        FileDownloader.setup(activity.mContext)
        val dirPath = Constants.Path.DOWNLOAD_VIDEO_PATH
        // ".mp4" is appended unless the name already ends with it, so clip becomes clip.mp4 and
        // x.mp4 stays as it is.
        val fullFilePath = (when {
            fileName == null -> dirPath.plus(fileName).plus(".mp4")
            fileName.endsWith(".mp4") -> dirPath.plus(fileName)
            else -> dirPath.plus(fileName).plus(".mp4")
        })

        FileUtil.checkFileDirectorySafe(fullFilePath)
        FileDownloader.getImpl().create(viewHolder.picBo?.url)
                .setPath(fullFilePath)
                .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                .addHeader("Referer", OssConstant.refererValue)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    // 下载进度变化
                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // Runs repeatedly as bytes arrive.
                        activity.circleProgressDialog?.setProgress(0, soFarBytes, totalBytes, 0, 1)
                    }

                    // 下载完成
                    override fun completed(task: BaseDownloadTask) {
                        // If a dialog call throws, the exception is only printed, so the toast and
                        // scan below still run.
                        try {
                            activity.circleProgressDialog?.setTitle(activity.getString(R.string.download_viedo_complete))
                            DialogUtil.controlDialogShow(activity.circleProgressDialog, activity, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val downloadDir = Constants.Path.DOWNLOAD_VIDEO_PATH
                        // Rebuilds the same path that fullFilePath was given.
                        ToastUtil.showToast(activity, activity.getString(R.string.ticket_downloaded) + (when {
                            fileName == null -> downloadDir.plus(fileName).plus(".mp4")
                            fileName.endsWith(".mp4") -> downloadDir.plus(fileName)
                            else -> downloadDir.plus(fileName).plus(".mp4")
                        }))

                        // 扫描媒体库
                        MediaScannerConnection.scanFile(activity.applicationContext, arrayOf(task.path), null) {
                            // Runs after the scanner has indexed task.path, so the video can
                            // appear in the media library.
                            path, uri -> KLog.i(ImageDetailViewActivity.TAG, "on scan completed path: " + path + " , uri:" + uri)
                        }
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    // 下载失败
                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        // This is guarded as in completed, so the failure is still logged and
                        // shown.
                        try {
                            DialogUtil.controlDialogShow(activity.circleProgressDialog, activity, false)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        KLog.e(ImageDetailViewActivity.TAG, "download failed: " + e)
                        ToastUtil.showToast(activity, R.string.download_fail)
                    }

                    override fun warn(task: BaseDownloadTask) {}
                }).start()
    }
}
