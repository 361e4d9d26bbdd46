/*
 * Queues the download of one material file once the user confirms a destination in the
 * download-target dialog. The target string picks the directory: "TARGET_PHOTO" writes under the
 * picture download path and "TARGET_QUEUE" writes under the download queue path. Both branches
 * build a file name from the material name and path, ask the download manager whether that
 * destination already exists, and return with a toast if it does; otherwise they create and start
 * a task. Toasts and strings come from the activity FlutterBoost reports as current when the click
 * arrives, and any other target string does nothing.
 */
package com.dallalix.teldatro.flutter

import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.R
import com.teldatro.common.Constants
import com.teldatro.train.dialog.DialogDownloadTarget
import com.teldatro.train.download.DownloadManager
import com.teldatro.train.utils.Utils
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.ToastUtil
import java.io.File

class DownloadConfirmListener : DialogDownloadTarget.OnConfirmClickListener {

    override fun onConfirm(target: String, extraMaterialName: String,extraMaterialPath: String,haveWatermark:Int) {
        val currentActivity = FlutterBoost.instance().currentActivity()
        when (target) {
            "TARGET_PHOTO" -> {
                // realName is both the task name and the last path segment, so the existence check
                // and the new task point at the same file.
                val realName = Utils.formatMaterialRealName(extraMaterialName, extraMaterialPath)
                val isAlreadyExist: Boolean =
                    DownloadManager.getInstance()
                        .hasAlreadyExist(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + realName)
                if (isAlreadyExist) {
                    ToastUtil.showToast(
                        currentActivity,
                        currentActivity.getString(R.string.already_added_queue_to_album)
                    )
                    return
                }

                // Only this branch creates its directory before starting the task; the queue
                // branch does not.
                val file = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
                if (!file.exists()) {
                    file.mkdirs()
                }
                DownloadManager.getInstance().newTask(
                    extraMaterialPath,
                    realName,
                    Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH + realName
                )
                    .create()
                    .start()
                // Only video files get the downloading toast here; other files start without
                // feedback.
                if (FileTypeUtils.isVideoFile(extraMaterialPath)) {
                    ToastUtil.showToast(
                        currentActivity,
                        currentActivity.getString(R.string.cruise_presentation_web_downloading)
                    )
                }
            }
            "TARGET_QUEUE" -> {
                val realName = Utils.formatMaterialRealName(extraMaterialName, extraMaterialPath)
                val isAlreadyExist: Boolean =
                    DownloadManager.getInstance()
                        .hasAlreadyExist(DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator + realName)

                if (isAlreadyExist) {
                    ToastUtil.showToast(
                        currentActivity,
                        currentActivity.getString(R.string.already_added_queue)
                    )
                    return
                }

                DownloadManager.getInstance()
                    .newTask(
                        extraMaterialPath,
                        realName,
                        DownloadManager.DOWNLOAD_QUEUE_PATH + File.separator + realName
                    )
                    .create()
                    .start()
                ToastUtil.showToast(
                    currentActivity,
                    currentActivity.getString(R.string.already_add_queue)
                )
            }
        }
    }

}
